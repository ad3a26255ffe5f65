/*
 * Declares the program data operations as RxJava Observables: listing programs, listing one
 * program's trainings by id, and registering with a code, which returns the registration result.
 */
package com.lorrabex.lorrabex.data.repository.program;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.data.repository.program.model.ProgramCode;
import com.lorrabex.lorrabex.data.repository.program.model.RegisterCode;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;

import rx.Observable;

public interface IProgramRepository {

    Observable<Items<Program>> getPrograms();

    Observable<Items<Training>> getProgramTrainings(String id);

    Observable<RegisterCode> registerProgram(ProgramCode programCode);
}
