/*
 * Builds the presenter for the assessment switcher screen from the activity's arguments and a
 * freshly assembled data stack. providePresenter reads the lorrabex and training extras, rejects
 * anything that is not an assessment switcher lorrabex, and wires three interactors: answer
 * submission and assessment start over the lorrabex repository, and program listing over the
 * program repository. Each provide method creates new instances, so the two lorrabex interactors
 * get separate repositories and services, and nothing is cached between calls.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher;

import android.os.Bundle;

import com.lorrabex.lorrabex.data.interactors.programs.ProgramsInteractor;
import com.lorrabex.lorrabex.data.model.TypeMapper;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexMapper;
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.LorrabexService;
import com.lorrabex.lorrabex.data.repository.lorrabex.MindmarkersMapper;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.data.repository.program.IProgramRepository;
import com.lorrabex.lorrabex.data.repository.program.ProgramRepository;
import com.lorrabex.lorrabex.data.repository.program.ProgramService;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.AnswerInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.intro.AssessmentInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.contract.IAssessmentSwitcher;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher.contract.IAssessmentSwitcherPresenter;

import java.util.List;

public class AssessmentSwitcherPresenterFactory implements PresenterFactory<IAssessmentSwitcherPresenter,IAssessmentSwitcher> {
    @Override
    public IAssessmentSwitcherPresenter providePresenter(Bundle arguments, IAssessmentSwitcher view) {

        // Both extras are read before validation, so a missing training extra throws even when the
        // lorrabex is valid.
        Lorrabex lorrabex = getLorrabex(arguments);
        Training training = getProgramTrainings(arguments);

        // Rejects a null lorrabex and any type other than "assessment_switcher", using the
        // localized "oops" text as the message.
        if(lorrabex == null) {
            throw new IllegalArgumentException(LorrabexApplication.getLocalizedString("oops"));
        } if(!lorrabex.getType().equals("assessment_switcher")) {
            throw new IllegalArgumentException(LorrabexApplication.getLocalizedString("oops"));
        }

        // Argument order follows the presenter constructor: answer interactor, then start
        // interactor, then program interactor.
        return new AssessmentSwitcherPresenter(
                lorrabex,
                training,
                view,
                provideInteractor(),
                provideLorrabexInteractor(),
                provideProgramInteractor());
    }

    /**
     * The key must be present or this throws; a key mapped to null returns null, which
     * providePresenter then rejects.
     */
    private Lorrabex getLorrabex(Bundle arguments) {
        if(arguments.containsKey("extra_parcelable")) {
            return arguments.getParcelable("extra_parcelable");
        } else {
            throw new IllegalArgumentException("No lorrabex provided!");
        }
    }

    /**
     * Same rule as getLorrabex for "extra_training", but a null value passes through to the
     * presenter unchecked.
     */
    private Training getProgramTrainings(Bundle arguments) {
        if(arguments.containsKey("extra_training")) {
            return arguments.getParcelable("extra_training");
        } else {
            throw new IllegalArgumentException("No training provided!");
        }

    }

    /**
     * Handles answer submission over its own repository instance.
     */
    private PostInteractor<AnswerRequest> provideInteractor() {
        return new AnswerInteractor(provideRepository());
    }

    /**
     * Starts the assessment; its repository is separate from the answer interactor's.
     */
    private PostInteractor<LorrabexRequest> provideLorrabexInteractor() {
        return new AssessmentInteractor(provideRepository());
    }

    private Interactor provideProgramInteractor() {
        return new ProgramsInteractor(provideProgramRepository());
    }

    /**
     * Combines the network service with a list mapper and a single-item mapper; each call builds
     * all three anew.
     */
    private ILorrabexRepository provideRepository() {
        return new LorrabexRepository(provideService(),provideMindmarkersMapper(),provideLorrabexMapper());
    }

    private IProgramRepository provideProgramRepository() {
        return new ProgramRepository(provideProgramService());
    }

    private TypeMapper<List<Lorrabex>, List<Lorrabex>> provideMindmarkersMapper() {
        return new MindmarkersMapper();
    }

    private TypeMapper<Lorrabex, Lorrabex> provideLorrabexMapper() {
        return new LorrabexMapper();
    }

    /**
     * A new ServiceProvider per call supplies the program service interface.
     */
    private ProgramService provideProgramService() {
        return new ServiceProvider().provideService(ProgramService.class);
    }

    /**
     * A new ServiceProvider per call supplies the lorrabex service interface, so each repository
     * gets its own.
     */
    private LorrabexService provideService() {
        return new ServiceProvider().provideService(LorrabexService.class);
    }
}
