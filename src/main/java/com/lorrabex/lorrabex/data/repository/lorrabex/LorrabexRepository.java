/*
 * Builds lorrabex data by calling LorrabexService and combining several responses with
 * Observable.zip. Every combined result passes through one of the two injected mappers before it
 * is emitted. The list methods sort the mindmarkers and attach the "details" response to the first
 * item. The single-item methods attach those details to the returned lorrabex. Training ids from
 * AnswerRequest are strings parsed with Long.parseLong.
 */
package com.lorrabex.lorrabex.data.repository.lorrabex;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.model.TypeMapper;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.NextLorrabexInfo;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class LorrabexRepository implements ILorrabexRepository {
    private LorrabexService mService;
    private TypeMapper<Lorrabex, Lorrabex> mLorrabexMapper;
    /**
     * The list mapper runs only on results from getMindmarkers and getAssessmentMindmarkers. The
     * single-item mapper runs on the other lorrabex results.
     */
    private TypeMapper<List<Lorrabex>, List<Lorrabex>> mMapper;

    public LorrabexRepository(LorrabexService service, TypeMapper<List<Lorrabex>, List<Lorrabex>> listMapper, TypeMapper<Lorrabex, Lorrabex> itemMapper) {
        mService = service;
        mLorrabexMapper = itemMapper;
        mMapper = listMapper;
    }

    @Override
    public Observable<List<Lorrabex>> getAssessmentMindmarkers(LorrabexRequest lorrabexRequest) {
        // zip emits once all three sources have emitted. An error from the mindmarkers or details
        // request fails the whole stream. An error from the next request is turned into a null
        // value instead.
        return Observable.zip(
                mService.getAssesmentMindMarkers(lorrabexRequest.getTrainingId()),
                mService.getNextLorrabexInfo(lorrabexRequest.getTrainingId()),
                mService.getNextLorrabex(lorrabexRequest.getTrainingId()).onErrorReturn(i-> null),
                (mindmarkers, nextLorrabexInfo, nextLorrabex) -> combineAssessment(mindmarkers, nextLorrabexInfo, nextLorrabex)
        ).map(mMapper::map);
    }

    @Override
    public Observable<List<Lorrabex>> getMindmarkers(LorrabexRequest lorrabexRequest) {
        // Here a failed next request becomes null, so combine puts nothing in front of the sorted
        // list.
        return Observable.zip(
                mService.getMindMarkers(lorrabexRequest.getTrainingId()),
                mService.getNextLorrabexInfo(lorrabexRequest.getTrainingId()),
                mService.getNextLorrabex(lorrabexRequest.getTrainingId()).onErrorReturn(i-> null),
                (mindmarkers, nextLorrabexInfo, nextLorrabex) -> combine(mindmarkers, nextLorrabexInfo, nextLorrabex)
        ).map(mMapper::map);
    }

    private List<Lorrabex> combineAssessment(Items<Lorrabex> mindmarkers, NextLorrabexInfo nextLorrabexInfo, Lorrabex nextLorrabex) {
        // Sorts ascending by order. For example, orders 3, 1, 2 become 1, 2, 3.
        Collections.sort(mindmarkers.getItems(), (lorrabex, t1) -> (int) (lorrabex.getOrder() - t1.getOrder()));
        // An empty result gets one blank Lorrabex so the details always have an item to ride on.
        // Callers must expect an entry with a null id.
        if(mindmarkers.getItems().isEmpty()) mindmarkers.getItems().add(new Lorrabex());
        // The details go onto the item with the lowest order, or onto the placeholder.
        mindmarkers.getItems().get(0).setNextInfo(nextLorrabexInfo);
        return mindmarkers.getItems();
    }

    /**
     * Newest first: items are sorted by time, descending, and a pending next lorrabex goes in
     * front. Example: times 5, 9, 7 become 9, 7, 5, then next is placed before 9.
     */
    private List<Lorrabex> combine(Items<Lorrabex> mindmarkers, NextLorrabexInfo nextLorrabexInfo, Lorrabex nextLorrabex) {
        Collections.sort(mindmarkers.getItems(), (lorrabex, t1) -> (int) (t1.getTime() - lorrabex.getTime()));
        if(nextLorrabex != null) mindmarkers.getItems().add(0, nextLorrabex);
        // This check runs after the insert, so the placeholder appears only when there is neither
        // a list nor a next lorrabex.
        if(mindmarkers.getItems().isEmpty()) mindmarkers.getItems().add(new Lorrabex());
        // The details land on the next lorrabex if there is one. Otherwise they go on the newest
        // item by time, and otherwise on the placeholder.
        mindmarkers.getItems().get(0).setNextInfo(nextLorrabexInfo);
        return mindmarkers.getItems();
    }

    /**
     * Sets the details on the given lorrabex and returns that same instance, not a copy.
     */
    private Lorrabex combine(Lorrabex nextLorrabex, NextLorrabexInfo nextLorrabexInfo) {
        nextLorrabex.setNextInfo(nextLorrabexInfo);
        return nextLorrabex;
    }


    @Override
    public Observable<Lorrabex> onlyUpdateLorrabex(AnswerRequest lorrabexRequest) {
        // parseLong runs when the method is called, so a non-numeric training id throws
        // NumberFormatException at once instead of reaching onError.
        long trainingId = Long.parseLong(lorrabexRequest.getTrainingId());
        final String lorrabexId = lorrabexRequest.getLorrabexId();
        // Unlike updateLorrabex, this makes no details request, so next info is not set on the
        // result.
        return mService.updateLorrabex(lorrabexId, trainingId, lorrabexRequest).map(mLorrabexMapper::map);
    }

    @Override
    public Observable<Lorrabex> getNextLorrabex(AnswerRequest lorrabexRequest) {
        long trainingId = Long.parseLong(lorrabexRequest.getTrainingId());
        // Neither source has onErrorReturn here, so a failed next or details request fails the
        // stream.
        return Observable.zip(
                mService.getNextLorrabex(trainingId),
                mService.getNextLorrabexInfo(trainingId),
                (mindmarkers, nextLorrabexInfo) -> combine(mindmarkers, nextLorrabexInfo)
        ).map(mLorrabexMapper::map);
    }


    @Override
    public Observable<Lorrabex> updateLorrabex(AnswerRequest lorrabexRequest) {
        // Both requests must emit. The result is the updated lorrabex with the details attached.
        return Observable.zip(
                mService.updateLorrabex(lorrabexRequest.getLorrabexId(), Long.parseLong(lorrabexRequest.getTrainingId()), lorrabexRequest),
                mService.getNextLorrabexInfo(Long.parseLong(lorrabexRequest.getTrainingId())),
                (mindmarkers, nextLorrabexInfo) -> combine(mindmarkers, nextLorrabexInfo)
        ).map(mLorrabexMapper::map);
    }

    @Override
    public Observable<Lorrabex> nextQuestion(LorrabexRequest lorrabexRequest) {
        return mService.nextQuestion(lorrabexRequest.getLorrabexId(), lorrabexRequest.getTrainingId()).map(mLorrabexMapper::map);
    }

    @Override
    public Observable<Lorrabex> nextLorrabexIntroduction(String trainingId) {
        // This is the same next request as in the list methods but without onErrorReturn, so a
        // failure reaches the subscriber.
        return mService.getNextLorrabex(Long.parseLong(trainingId)).map(mLorrabexMapper::map);
    }

    @Override
    public Observable<Lorrabex> startAssessmentSwitcher(LorrabexRequest lorrabexRequest) {
        // The repository applies no mapper to this result.
        return mService.startAssessment(lorrabexRequest.getTrainingId(), lorrabexRequest.getLorrabexId());
    }
}
