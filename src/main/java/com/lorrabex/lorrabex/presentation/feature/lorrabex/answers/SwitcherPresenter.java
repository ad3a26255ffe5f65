/*
 * Runs a switcher step where the user picks the next program, or the skip answer with id "0".
 * initialize fetches the lorrabex through the lorrabex interactor, and LorrabexObserver fills the
 * answer list. onItemSelected stores the choice on the switcher, which lets validateRequest pass.
 * createRequest records the chosen training, program and skip flag in fields that doOnNext reads
 * later, so doOnNext depends on createRequest having run for the current choice. doOnNext then
 * opens the program's trainings or fetches again with a navigating observer.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.file.IFileManager;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Answer;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.Lorrabex;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.answers.contract.IAnswersView;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortCodeDataHandler;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

/**
 * Presenter for a switcher lorrabex, where the user picks the next program to start. An answer
 * with id "0" is the skip choice.
 */
public class SwitcherPresenter extends AnswersPresenter {

    /**
     * Fetches a lorrabex by training id. It fills the list in initialize and is used again in
     * doOnNext to fetch before navigating.
     */
    private PostInteractor<String> mInteractor;
    /**
     * Captured from the selected answer in createRequest and read only in doOnNext.
     */
    private int trainingId, programId;
    private boolean skip, empty;
    private Gson mGson;
    private Lorrabex sLorrabex;
    private Program mProgram;
    private Training mTraining;
    private ResourceShortCodeDataHandler mResourceShortCodeDataHandler;


    /**
     * makeSwitcherInteractor, the post interactor and the view go to the base presenter, while
     * lorrabexInteractor is kept here for the fetches.
     */
    public SwitcherPresenter(PostInteractor<String> lorrabexInteractor, PostInteractor<String> makeSwitcherInteractor,
                             Lorrabex lorrabex, Training training, Program program, IFileManager fileManager,
                             PostInteractor<AnswerRequest> postInteractor, IAnswersView view) {
        super(makeSwitcherInteractor, lorrabex, training, fileManager, postInteractor, view);
        this.mInteractor = lorrabexInteractor;
        mGson = new Gson();
        sLorrabex = lorrabex;
        mProgram = program;
        mTraining = training;
        mResourceShortCodeDataHandler = new ResourceShortCodeDataHandler();

    }

    @Override
    public void initialize() {
        getView().setButtonText(LorrabexApplication.getLocalizedString("start_program"));
        getView().setTitle(LorrabexApplication.getLocalizedString("select_program"));
        // Loads the lorrabex for its training. The observer is created with navigateToPrograms
        // false, so the result fills the answer list instead of navigating.
        mInteractor.execute(String.valueOf(getLorrabex().getTrainingId()), new LorrabexObserver(getLorrabex(), false));
    }

    @Override
    public void onItemSelected(Answer item) {
        super.onItemSelected(item);
        // Plain string comparison, so only the exact id "0" switches the button to the upper-case
        // confirm label.
        if (item.getId().equals("0")) {
            getView().setButtonText(LorrabexApplication.getLocalizedString("confirm").toUpperCase());
        } else {
            getView().setButtonText(LorrabexApplication.getLocalizedString("start_program"));
        }
        // Storing the answer on the switcher is what validateRequest checks and what createRequest
        // reads.
        getLorrabex().getSwitcher().setAnswer(item);
    }

    @Override
    public void onReadMore() {
        getView().showMore(getLorrabex().getIntroduction());
    }


    @Override
    protected boolean validateRequest() {
        // Submitting is allowed only after an answer has been stored on the switcher.
        return getLorrabex().getSwitcher().getAnswer() != null;
    }

    @Override
    protected AnswerRequest createRequest() {
        AnswerRequest answer = new AnswerRequest(getLorrabex().getId(), getLorrabex().getTrainingId());
        String answerId = getLorrabex().getSwitcher().getAnswer().getId();
        answer.setAnswerId(answerId);
        trainingId = getLorrabex().getSwitcher().getAnswer().getTrainingId();
        programId = getLorrabex().getSwitcher().getAnswer().getProgramId();
        // Parsed as a number, so "0" and "00" both count as skip, and a non-numeric id throws
        // NumberFormatException here.
        skip = Integer.parseInt(answerId) == 0;
        return answer;
    }

    @Override
    protected void doOnNext(Lorrabex first) {
        first.getSwitcher().setSkip(skip);
        first.setNextTrainingId(trainingId);

        // On a course end screen, a refetch happens if the switcher was already skipped or the
        // user chose skip. Otherwise the selected answer's program opens.
        if (getLorrabex().getSwitcher().getCourseEndScreen()) {
            if (getLorrabex().getSwitcher().isSkipped() || skip) {
                // With navigateToPrograms true, onNext calls navigateToLorrabexList, which stores
                // first as the updated lorrabex on the fetched one and opens this presenter's
                // training.
                mInteractor.execute(String.valueOf(first.getTrainingId()), new LorrabexObserver(first, true));
            } else {
                getView().navigateToProgramTrainings(programId);
            }
        } else {
            if (skip || empty) {
                // Marks the next lorrabex as a skip before fetching it again; that fetch then
                // navigates to the training.
                first.setType("skip");
                // Fetches by first's own training id, while the next training id was set to the
                // answer's training above.
                mInteractor.execute(String.valueOf(first.getTrainingId()), new LorrabexObserver(first, true));
            } else {
                getView().navigateToProgramTrainings(programId);
            }
        }
    }


    /**
     * The lorrabex passed in is stored as the updated one on first. Navigation always uses this
     * presenter's own training and program, not the selected answer's.
     */
    private void navigateToLorrabexList(Lorrabex first, Lorrabex lorrabex) {
        first.setUpdatedLorrabex(lorrabex);
        getView().navigateToProgramTraining(mTraining.getId(), mProgram.getId());
    }

    /**
     * Delegates to the base submit, which is expected to use validateRequest and createRequest.
     */
    @Override
    public void onSubmit() {
        super.onSubmit();
    }

    /**
     * One instance per fetch. It carries the lorrabex to attach after navigation and whether the
     * result navigates or fills the list.
     */
    private class LorrabexObserver implements Observer<Lorrabex> {
        private Lorrabex mLorrabex;
        private boolean mNavigateToPrograms;

        LorrabexObserver(Lorrabex lorrabex, boolean navigateToPrograms) {
            mLorrabex = lorrabex;
            mNavigateToPrograms = navigateToPrograms;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof HttpException) {
                // A 400 response still moves on to this presenter's training and program.
                if (((HttpException) e).code() == 400) {
                    Lorrabex lorrabex = new Lorrabex();
                    lorrabex.setUpdatedLorrabex(mLorrabex);
                    getView().navigateToProgramTraining(mTraining.getId(), mProgram.getId());
                } else {
                    try {
                        // Other HTTP codes have their error body parsed as ErrorMessage. A null
                        // parse result shows nothing, and a read or parse failure shows the
                        // generic message.
                        ErrorMessage message = mGson.fromJson(((HttpException) e).response().
                                errorBody().string(), ErrorMessage.class);
                        if (message != null) {
                            getView().showErrorMessage(message.getMessage());
                        }
                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        getView().showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                    }
                }
            } else {
                // Errors that are not HTTP errors get only the generic message.
                getView().showErrorMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(Lorrabex lorrabex) {
            if (mNavigateToPrograms) {
                navigateToLorrabexList(lorrabex, mLorrabex);
            } else {
                Lorrabex fLorrabex;
                // Answers already on the presenter's lorrabex take priority over those in the
                // fetched one.
                if (getLorrabex().getSwitcher().getAnswers() != null) {
                    fLorrabex = getLorrabex();
                } else {
                    fLorrabex = lorrabex;
                }

                // True when any answer has id "0", the skip choice.
                boolean hasEmptyAnswer = false;

                for (Answer answer : fLorrabex.getSwitcher().getAnswers()) {
                    if (answer.getId().equals("0")) {
                        hasEmptyAnswer = true;
                    }
                }

                // Example: answers {A, "0"} give size 2 and show the list. {A} also shows the
                // list. {"0"} alone goes to the else branch.
                if (fLorrabex.getSwitcher().getAnswers().size() > 1) {
                    getView().setItems(fLorrabex.getSwitcher().getAnswers());
                } else if (fLorrabex.getSwitcher().getAnswers().size() == 1 && hasEmptyAnswer == false) {
                    getView().setItems(fLorrabex.getSwitcher().getAnswers());
                } else {
                    // A lone skip answer is selected automatically, so the button reads confirm
                    // and validateRequest passes without any tap.
                    onItemSelected(fLorrabex.getSwitcher().getAnswers().get(0));
                    getView().isEmptySwitcher();
                }

                // The introduction always comes from the fetched lorrabex, even when the answers
                // come from the presenter's own lorrabex.
                if (mResourceShortCodeDataHandler.hasShortcodes(lorrabex.getIntroduction())){
                    getView().setShortCodes(mTraining.getId(),mResourceShortCodeDataHandler.updateWithResourceShortCodes(lorrabex.getIntroduction()));
                }

                getView().setQuestion(lorrabex.getIntroduction());

                getView().hideQuestionBackground();

            }
        }

    }
}
