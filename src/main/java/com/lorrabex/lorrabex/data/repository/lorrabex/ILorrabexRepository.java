/*
 * Declares the lorrabex data operations as RxJava Observables. Reads of lists and single items
 * take a LorrabexRequest. Answer updates take an AnswerRequest. The introduction lookup takes a
 * plain training id string. Each call returns a stream that the caller must subscribe to.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex;

import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;

import java.util.List;

import rx.Observable;

public interface ILorrabexRepository {

    Observable<List<Lorrabex>> getMindmarkers(LorrabexRequest lorrabexRequest);

    Observable<Lorrabex> getNextLorrabex(AnswerRequest lorrabexRequest);

    Observable<Lorrabex> updateLorrabex(AnswerRequest lorrabexRequest);

    Observable<Lorrabex> nextQuestion(LorrabexRequest lorrabexRequest);

    Observable<Lorrabex> nextLorrabexIntroduction(String trainingId);

    Observable<Lorrabex> startAssessmentSwitcher(LorrabexRequest lorrabexRequest);

    Observable<List<Lorrabex>> getAssessmentMindmarkers(LorrabexRequest lorrabexRequest);

    Observable<Lorrabex> onlyUpdateLorrabex(AnswerRequest lorrabexRequest);
}
