package hk.com.solderia.backend.system.services;

import com.annimon.stream.Optional;

import java.util.List;

/**
 * The students of the signed-in account, in the server's order, and the one selected.
 */
public interface StudentService<S, C> {

    List<S> list();

    Optional<S> getStudent(String key);

    S getSelectedStudent();

    void setSelectedStudent(S student);

    /**
     * The student's position in {@link #list()}, or -1.
     */
    int getIndexOfStudent(S student);
}
