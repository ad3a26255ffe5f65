/*
 * Builds an answers presenter from a screen's bundle and view. It reads the lorrabex, training and
 * program parcelables and picks the presenter class by the lorrabex type string. Each provide
 * method creates new objects on every call, so nothing is shared between presenters or even
 * between the dependencies of one presenter. All three bundle keys are required whatever the type,
 * and a missing key or an unknown type throws IllegalArgumentException.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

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
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.attachment.AttachmentInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback.LorrabexInteractor;

import java.util.List;

/**
 * Builds the presenter that matches the lorrabex type in the bundle. Each call wires a fresh set
 * of dependencies.
 */
public class AnswersPresenterFactory implements PresenterFactory<IAnswersPresenter, IAnswersView> {

    @Override
    public IAnswersPresenter providePresenter(Bundle bundle, IAnswersView view) {
        Lorrabex lorrabex = getLorrabex(bundle);
        Training training = getTraining(bundle);
        // The program is read for every type, so a bundle without "extra_program" fails even for
        // quiz and survey questions, which never use it.
        Program program = getProgram(bundle);
        switch (lorrabex.getType()) {
            case "quiz_question":
                return new QuizAnswersPresenter(provideAttachmentInteractor(), lorrabex,
                        training, provideFileManager(), provideInteractor(), view);

            case "survey_question":
                return new SurveyAnswersPresenter(provideAttachmentInteractor(), lorrabex,
                        training, provideFileManager(), provideInteractor(), view);

            // The switcher also needs the program and a lorrabex interactor.
            case "switcher":
                // provideRepository runs twice on this path, once for the lorrabex interactor and
                // once for the answer interactor, so each gets its own repository and service.
                return new SwitcherPresenter(provideLorrabexInteractor(), provideAttachmentInteractor(),
                        lorrabex, training, program, provideFileManager(), provideInteractor(), view);

            default:
                // Any type other than the three above throws, so the screen can't open.
                throw new IllegalArgumentException("Unknown lorrabex type: " + lorrabex.getType());
        }
    }

    /**
     * Typed as a String post interactor, which matches the SwitcherPresenter constructor argument
     * it is passed to.
     */
    private PostInteractor<String> provideLorrabexInteractor() {
        return new LorrabexInteractor(provideRepository());
    }

    private PostInteractor<String> provideAttachmentInteractor() {
        return new AttachmentInteractor(provideAttachmentRepository());
    }

    private IAttachmentRepository provideAttachmentRepository() {
        return new AttachmentRepository(provideAttachmentDataFactory());
    }

    private IAttachmentDataSourceFactory provideAttachmentDataFactory() {
        return new AttachmentDataSourceFactory(provideFileManager());
    }

    /**
     * Called twice for each presenter: once inside the attachment data source and once for the
     * presenter. Both instances are backed by the same preferences file.
     */
    private IFileManager provideFileManager() {
        return new FileManager(providePreferences());
    }

    private SharedPreferences providePreferences() {
        // Android returns the same SharedPreferences instance for a given name within a process,
        // so the separate FileManagers read and write shared state.
        return LorrabexApplication.getInstance()
                .getSharedPreferences("file_preferences", Context.MODE_PRIVATE);
    }

    private PostInteractor<AnswerRequest> provideInteractor() {
        return new AnswerInteractor(provideRepository());
    }

    private ILorrabexRepository provideRepository() {
        // Combines the network service with one mapper for lists of lorrabexes and one for a
        // single lorrabex.
        return new LorrabexRepository(
                provideService(),
                provideMindmarkersMapper(),
                provideLorrabexMapper());
    }

    private TypeMapper<List<Lorrabex>,
            List<Lorrabex>> provideMindmarkersMapper() {
        return new MindmarkersMapper();
    }

    private TypeMapper<Lorrabex, Lorrabex> provideLorrabexMapper() {
        return new LorrabexMapper();
    }

    private LorrabexService provideService() {
        // A new ServiceProvider is made each time, so every repository builds its own service.
        return new ServiceProvider().provideService(LorrabexService.class);
    }

    private Lorrabex getLorrabex(Bundle bundle) {
        // containsKey only checks that the key is present, so a key stored with a null value still
        // passes and null is returned.
        if (!bundle.containsKey("extra_parcelable"))
            throw new IllegalArgumentException("No lorrabex provided");
        return bundle.getParcelable("extra_parcelable");
    }

    private Training getTraining(Bundle bundle) {
        if (!bundle.containsKey("extra_training"))
            throw new IllegalArgumentException("No training provided");
        return bundle.getParcelable("extra_training");
    }

    private Program getProgram(Bundle bundle) {
        if (!bundle.containsKey("extra_program"))
            throw new IllegalArgumentException("No program provided");
        return bundle.getParcelable("extra_program");
    }
}
