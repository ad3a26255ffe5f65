/*
 * Builds the presenter for a lorrabex intro screen from the lorrabex, training and program stored
 * in a Bundle. A lorrabex of type "assessment_switcher" gets an AssessmentPresenter. Any other
 * type gets a LorrabexIntroPresenter fed with attachment, question, plain-answer and next-lorrabex
 * interactors. Every provide method builds fresh objects, so each interactor has its own
 * repository and service. The intro presenter gets two file managers over the same preferences
 * store: one inside the attachment data factory and one passed to the presenter itself.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.file.FileManager;
import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.model.TypeMapper;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.attachment.AttachmentDataSourceFactory;
import com.lorrabex.lorrabex.data.repository.attachment.AttachmentRepository;
import com.lorrabex.lorrabex.data.repository.attachment.IAttachmentDataSourceFactory;
import com.lorrabex.lorrabex.data.repository.attachment.IAttachmentRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexMapper;
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexService;
import com.lorrabex.lorrabex.data.repository.lorrabex.MindmarkersMapper;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.attachment.AttachmentInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.AnswerInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.contract.ILorrabexIntroView;

import java.util.List;

public class LorrabexIntroPresenterFactory implements PresenterFactory<ILorrabexIntroPresenter, ILorrabexIntroView> {
    @Override
    public ILorrabexIntroPresenter providePresenter(Bundle state, ILorrabexIntroView view) {
        // The extras are read in the order lorrabex, training, program; the first required key
        // that is missing stops creation with IllegalArgumentException.
        Lorrabex lorrabex = getExtraLorrabex(state);
        Training training = getExtraTraining(state);
        Program program = getExtraProgram(state);
        // A lorrabex key that is present but holds null fails here on getType. Only an exact match
        // on "assessment_switcher" takes the assessment branch.
        if(lorrabex.getType().equals("assessment_switcher")) {
            return new AssessmentPresenter(lorrabex, training, view, provideAssessmentInteractor(), provideLorrabexInteractor());
        } else {
            // Argument order matters: the constructor takes the attachment, question, plain-answer
            // and next-lorrabex interactors in that order, and it reads the attachment from the
            // lorrabex.
            return new LorrabexIntroPresenter(provideAttachmentInteractor(), provideInteractor(),
                                                provideAnswerInteractor(), provideNextLorrabexInteractor(), view, lorrabex, training, program, provideFileManager());
        }
    }

    /**
     * Supplies the AnswerInteractor that the assessment branch receives as its second interactor.
     */
    private PostInteractor<AnswerRequest> provideLorrabexInteractor() {
        return new AnswerInteractor(provideRepository());
    }

    private PostInteractor<LorrabexRequest> provideAssessmentInteractor() {
        return new AssessmentInteractor(provideRepository());
    }

    private Lorrabex getExtraLorrabex(Bundle state) {
        // The lorrabex extra is required, and a missing key throws IllegalArgumentException.
        if (!state.containsKey("extra_parcelable")) {
            throw new IllegalArgumentException("No lorrabex provided!");
        }
        return state.getParcelable("extra_parcelable");
    }

    private Program getExtraProgram(Bundle state) {
        if (!state.containsKey("extra_parcelable")) {
            throw new IllegalArgumentException("No lorrabex provided!");
        }
        return state.getParcelable("extra_program");
    }

    private Training getExtraTraining(Bundle state) {
        // Training is required here just as the lorrabex is; the intro presenter later reads its
        // id and type.
        if (!state.containsKey("extra_training")) {
            throw new IllegalArgumentException("No Training provided!");
        }
        return state.getParcelable("extra_training");
    }

    private PostInteractor<AnswerRequest> provideAnswerInteractor() {
        // Used for plain lorrabexes; its request only updates the lorrabex through the repository.
        return new PlainAnswerInteractor(provideRepository());
    }

    private PostInteractor<AnswerRequest> provideNextLorrabexInteractor() {
        // Takes the same AnswerRequest shape as the plain answer; a result from it sends the
        // presenter to the dashboard.
        return new NextLorrabexInteractor(provideRepository());
    }

    private PostInteractor<LorrabexRequest> provideInteractor() {
        // Loads the question lorrabex for question types from a LorrabexRequest.
        return new QuestionInteractor(provideRepository());
    }

    private ILorrabexRepository provideRepository() {
        // A new service and both mappers are built on every call, so no repository state is shared
        // between interactors.
        return new LorrabexRepository(provideService(), provideMindmarkersMapper(), provideLorrabexMapper());
    }
    private TypeMapper<List<Lorrabex>, List<Lorrabex>> provideMindmarkersMapper() {
        return new MindmarkersMapper();
    }
    private TypeMapper<Lorrabex, Lorrabex> provideLorrabexMapper() {
        return new LorrabexMapper();
    }

    private LorrabexService provideService() {
        // A new ServiceProvider is created on each call to produce the LorrabexService.
        return new ServiceProvider().provideService(LorrabexService.class);
    }

    private PostInteractor<String> provideAttachmentInteractor() {
        // The attachment chain runs interactor, repository, data source factory, file manager.
        return new AttachmentInteractor(provideAttachmentRepository());
    }
    private IAttachmentRepository provideAttachmentRepository() {
        return new AttachmentRepository(provideAttachmentDataFactory());
    }

    private IAttachmentDataSourceFactory provideAttachmentDataFactory() {
        return new AttachmentDataSourceFactory(provideFileManager());
    }
    /**
     * File data uses the "file_preferences" store, which is separate from the
     * "lorrabex_preferences" store written by the presenter.
     */
    private IFileManager provideFileManager() {
        return new FileManager(providePreferences());
    }

    private SharedPreferences providePreferences() {
        // Private mode keeps the store to this app.
        return LorrabexApplication.getInstance().getSharedPreferences("file_preferences", Context.MODE_PRIVATE);
    }
}
