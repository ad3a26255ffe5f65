/*
 * Builds an OpenAnswerPresenter from the screen's argument bundle and constructs every dependency
 * fresh on each call. The lorrabex and the training are both read from the bundle, and each is
 * required. Two chains are assembled: an answer-posting interactor over LorrabexRepository, backed
 * by a Retrofit service and two mappers, and an attachment interactor over a repository whose data
 * source factory uses a FileManager. provideFileManager runs twice, so the presenter and the
 * attachment data source get separate FileManager instances over the same preferences file.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open;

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
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.attachment.AttachmentInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.AnswerInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract.IOpenAnswerPresenter;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.open.contract.IOpenAnswerView;

import java.util.List;

public class OpenAnswerPresenterFactory implements PresenterFactory<IOpenAnswerPresenter, IOpenAnswerView> {
  @Override
  public IOpenAnswerPresenter providePresenter(Bundle b, IOpenAnswerView view) {
    // The lorrabex is read before the training, so a bundle missing both reports the lorrabex.
    Lorrabex lorrabex = getLorrabex(b);
    Training selectedTraining = getExtraTraining(b);
    return new OpenAnswerPresenter(
            provideAttachmentInteractor(),
            lorrabex,
            selectedTraining,
            provideFileManager(),
            provideInteractor(),
            view);
  }

  private PostInteractor<AnswerRequest> provideInteractor() {
    return new AnswerInteractor(provideRepository());
  }

  private ILorrabexRepository provideRepository() {
    return new LorrabexRepository(provideService(), provideMindmarkersMapper(), provideLorrabexMapper());
  }

  private TypeMapper<List<Lorrabex>, List<Lorrabex>> provideMindmarkersMapper() {
    return new MindmarkersMapper();
  }

  private TypeMapper<Lorrabex, Lorrabex> provideLorrabexMapper() {
    return new LorrabexMapper();
  }

  private LorrabexService provideService() {
    // A new ServiceProvider is created for every service request.
    return new ServiceProvider().provideService(LorrabexService.class);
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

  private IFileManager provideFileManager() {
    return new FileManager(providePreferences());
  }

  private SharedPreferences providePreferences() {
    // MODE_PRIVATE limits the preferences file to this app; both FileManager instances read the
    // same named file.
    return LorrabexApplication.getInstance()
            .getSharedPreferences("file_preferences", Context.MODE_PRIVATE);
  }

  private Lorrabex getLorrabex(Bundle bundle) {
    // containsKey checks only that the key is present, so a key stored with a null value passes
    // this check.
    if (!bundle.containsKey("extra_parcelable")) {
      throw new IllegalArgumentException(String.format("%s: %s",
              OpenAnswerPresenterFactory.class.getSimpleName(),
              "No lorrabex provided"));
    }
    // Returns the stored object, or null if the key holds null, and it is passed to the presenter
    // as is.
    return bundle.getParcelable("extra_parcelable");
  }

  private Training getExtraTraining(Bundle bundle) {
    if (!bundle.containsKey("extra_training")) {
      // Unlike the lorrabex check, this message doesn't name the factory.
      throw new IllegalArgumentException("No Training provided!");
    }
    return bundle.getParcelable("extra_training");
  }
}
