/*
 * Builds a registration presenter for a view by chaining a program service from ServiceProvider
 * into ProgramRepository, then ProgramRegistrationInteractor, then the presenter. Each call
 * constructs new repository, interactor and presenter objects, so nothing here is shared between
 * presenters.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.registration;

import android.os.Bundle;

import com.lorrabex.lorrabex.data.interactors.programs.ProgramRegistrationInteractor;
import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.program.IProgramRepository;
import com.lorrabex.lorrabex.data.repository.program.ProgramRepository;
import com.lorrabex.lorrabex.data.repository.program.ProgramService;
import com.lorrabex.lorrabex.data.repository.program.model.ProgramCode;
import com.lorrabex.lorrabex.data.repository.trainings.ITrainingRepository;
import com.lorrabex.lorrabex.data.repository.trainings.TrainingRepository;
import com.lorrabex.lorrabex.data.repository.trainings.TrainingService;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.contract.IProgramRegistrationPresenter;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.contract.IProgramRegistrationView;

public class ProgramRegistrationPresenterFactory implements PresenterFactory<IProgramRegistrationPresenter, IProgramRegistrationView> {

  @Override
  public IProgramRegistrationPresenter providePresenter(Bundle arguments, IProgramRegistrationView view) {
    // The arguments bundle is not read; the presenter depends only on the view and the interactor.
    return new ProgramRegistrationPresenter(view, provideInteractor());
  }

  private PostInteractor<ProgramCode> provideInteractor() {
    return new ProgramRegistrationInteractor(provideRepository());
  }

  /**
   * Builds a TrainingRepository the same way, over a TrainingService from a new ServiceProvider.
   */
  private ITrainingRepository provideTrainingRepository() {
    return new TrainingRepository(provideTrainingService());
  }

  private IProgramRepository provideRepository() {
    return new ProgramRepository(provideService());
  }

  private TrainingService provideTrainingService() {
    return new ServiceProvider().provideService(TrainingService.class);
  }

  /**
   * A new ServiceProvider is created per call and is given the service interface class to produce.
   */
  private ProgramService provideService() {
    return new ServiceProvider().provideService(ProgramService.class);
  }
}
