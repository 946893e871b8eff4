/*
 * Keeps the account's center and student list, as last filled by signIn from the /account answer,
 * plus the student the user selected. Until signIn runs, the center is null and the list is empty.
 * Key and index lookups search that stored list.
 */
package hk.com.solderia.iparent.services;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in account's center and students. Sign-in itself is not part of this app: the
 * server's account answer stands in for it.
 */
@Singleton
public class SignedInAccount implements CenterService<CenterRecord>, StudentService<ParentStudentRecord, CenterRecord> {

    private final CenterApi api;
    private CenterRecord centerRecord;
    private List<ParentStudentRecord> students = Collections.emptyList();
    private ParentStudentRecord selectedStudent;

    @Inject
    public SignedInAccount(CenterApi api) {
        this.api = api;
    }

    /**
     * Loads the account from the server on the io scheduler and waits for it.
     */
    public void signIn() {
        // The request runs on an io thread, but blockingGet still blocks the calling thread until
        // it ends. An IOException reaches the caller wrapped in a RuntimeException.
        Account account = Single.fromCallable(() -> api.get("/account", Account.class)).subscribeOn(Schedulers.io()).blockingGet();
        centerRecord = account.center;
        students = account.students;
    }

    @Override
    public CenterRecord getSelectCenterRecord() {
        return centerRecord;
    }

    @Override
    public List<ParentStudentRecord> list() {
        return students;
    }

    @Override
    public Optional<ParentStudentRecord> getStudent(String key) {
        // key must not be null. Gives the first match in list order, or empty when none matches.
        return Stream.of(students).filter(student -> key.equals(student.getKey())).findFirst();
    }

    @Override
    public ParentStudentRecord getSelectedStudent() {
        return selectedStudent;
    }

    @Override
    public void setSelectedStudent(ParentStudentRecord student) {
        this.selectedStudent = student;
    }

    @Override
    public int getIndexOfStudent(ParentStudentRecord student) {
        // indexOf compares with ParentStudentRecord's equals and gives -1 when the student is
        // absent.
        return students.indexOf(student);
    }

    /**
     * Shape of the /account JSON. Gson fills these fields by name.
     */
    private static class Account {
        CenterRecord center;
        List<ParentStudentRecord> students;
    }
}
