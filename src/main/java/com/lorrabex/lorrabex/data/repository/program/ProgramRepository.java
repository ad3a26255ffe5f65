/*
 * Implements the program repository over a Retrofit ProgramService; trainings and registration
 * pass straight through, while the program list is reordered before it reaches subscribers.
 */
package com.lorrabex.lorrabex.data.repository.program;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.program.model.ProgramCode;
import com.lorrabex.lorrabex.data.repository.program.model.RegisterCode;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;

import java.util.Collections;

import rx.Observable;

public class ProgramRepository implements IProgramRepository {
    private ProgramService mService;

    public ProgramRepository(ProgramService programService) {
        mService = programService;
    }

    @Override
    public Observable<Items<Program>> getPrograms() {
        // Sorting runs inside map on each emitted list, so subscribers see programs in ascending
        // order.
        return mService.getPrograms().map(this::sort);
    }

    @Override
    public Observable<Items<Training>> getProgramTrainings(String id) {
        return mService.getTrainingPrograms(id);
    }

    @Override
    public Observable<RegisterCode> registerProgram(ProgramCode programCode) {
        return mService.registerProgram(programCode);
    }

    private String pId;

    private Program sortProgram(Items<Program> items) {
        for (int i = 0; i < items.getItems().size(); i++) {
            if (String.valueOf(items.getItems().get(i).getId()).equals(pId)) {
                return items.getItems().get(i);
            }
        }

        return items.getItems().get(0);
    }

    /**
     * Sorts the list in place by ascending getOrder and returns the same Items object; for example
     * orders 3, 1, 2 come out as 1, 2, 3, and equal orders keep their received order because
     * Collections.sort is stable.
     */
    private Items<Program> sort(Items<Program> items) {
        Collections.sort(items.getItems(),
                (program1, program2) -> program1.getOrder() - program2.getOrder());
        return items;
    }

}
