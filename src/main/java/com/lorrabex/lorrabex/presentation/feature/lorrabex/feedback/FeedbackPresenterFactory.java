/*
 * Turns the feedback screen's extras into the presenter for the answered lorrabex, wiring it to a
 * submission chain of LorrabexInteractor, LorrabexRepository and a LorrabexService with two
 * mappers. providePresenter reads the lorrabex and training first, then switches on the lorrabex
 * type. A second chain, from AttachmentInteractor down to shared preferences, is built the same
 * way by its own provide methods.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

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
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.attachment.AttachmentInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.contract.IFeedbackView;

import java.util.List;

/**
 * Picks the feedback presenter for the lorrabex type found in the screen's extras. It builds a
 * new interactor, repository and service on every call.
 */
public class FeedbackPresenterFactory implements PresenterFactory<IFeedbackPresenter, IFeedbackView> {

    @Override
    public IFeedbackPresenter providePresenter(Bundle extras, IFeedbackView view) {

        // The lorrabex is read before the training, so when both keys are missing the lorrabex
        // error is the one thrown.
        Lorrabex lorrabex = getLorrabex(extras);
        Training training = getTraining(extras);
        // The type strings match those in FeedbackPresenter.getType. For example "survey_question"
        // yields a SurveyFeedbackPresenter, and any other string throws. A null type throws
        // NullPointerException here instead.
        switch (lorrabex.getType()) {
            case "quiz_question":
                // Each branch calls provideInteractor, so each presenter gets its own interactor,
                // repository and service.
                return new QuizFeedbackPresenter(provideInteractor(), lorrabex, training, view);
            case "survey_question":
                return new SurveyFeedbackPresenter(provideInteractor(), lorrabex, training, view);
            case "open_question":
                return new OpenQuestionPresenter(provideInteractor(), lorrabex, training, view);
            default:
                throw new IllegalArgumentException("Unknown lorrabex type " + lorrabex.getType());
        }
    }

    /**
     * Builds the chain AttachmentInteractor, AttachmentRepository, AttachmentDataSourceFactory,
     * FileManager, preferences, one new object per level on each call.
     */
    private PostInteractor<String> provideAttachmentInteractor() {
        return new AttachmentInteractor(provideAttachmentRepository());
    }

    private IAttachmentRepository provideAttachmentRepository() {
        return new AttachmentRepository(provideAttachmentDataFactory());
    }

    private IAttachmentDataSourceFactory provideAttachmentDataFactory() {
        return new AttachmentDataSourceFactory(provideFileManager());
    }

    private IFileManager provideFileManager() {
        return new FileManager(providePreferences());
    }

    private SharedPreferences providePreferences() {
        // Mode 0 is Context.MODE_PRIVATE. The application singleton supplies the context, so no
        // activity is needed here.
        return LorrabexApplication.getInstance().getSharedPreferences("file_preferences", 0);
    }

    /**
     * This is the interactor that FeedbackPresenter.onContinue runs with the training id.
     */
    private PostInteractor<String> provideInteractor() {
        return new LorrabexInteractor(provideRepository());
    }

    private ILorrabexRepository provideRepository() {
        // The arguments go in the order service, list mapper, single-lorrabex mapper.
        return new LorrabexRepository(provideLorrabexService(), provideMindmarkersMapper(), provideLorrabexMapper());
    }

    private TypeMapper<List<Lorrabex>, List<Lorrabex>> provideMindmarkersMapper() {
        return new MindmarkersMapper();
    }

    private TypeMapper<Lorrabex, Lorrabex> provideLorrabexMapper() {
        return new LorrabexMapper();
    }

    private LorrabexService provideLorrabexService() {
        // A new ServiceProvider is created for each service request.
        return new ServiceProvider().provideService(LorrabexService.class);
    }

    /**
     * Both extras are required, and a missing key throws. A key that is present with a null value
     * still yields null. A null training is tolerated by the presenters, but a null lorrabex
     * fails at getType.
     */
    private Lorrabex getLorrabex(Bundle extras) {
        if (!extras.containsKey("extra_parcelable"))
            throw new IllegalArgumentException("No lorrabex provided!");

        return extras.getParcelable("extra_parcelable");
    }

    private Training getTraining(Bundle extras) {
        if (!extras.containsKey("extra_training")) {
            throw new IllegalArgumentException("No training provided");
        }
        // Missing keys are handled the same way as in getLorrabex.
        return extras.getParcelable("extra_training");
    }

}
