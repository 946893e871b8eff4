/*
 * Carries the result of one load, built by PointAndRewardService and read by the screen. Every
 * field is set once in the constructor, and the lists are kept as passed, not copied.
 */
package hk.com.solderia.iparent.pointandrewards;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.pointandrewards.item.PointRecordItem;
import hk.com.solderia.iparent.pointandrewards.item.PointRewardItem;
import hk.com.solderia.iparent.pointandrewards.item.StudentPointItem;

import java.util.List;

/**
 * One load of the points screen: the student it was for, that student's balance and history,
 * the rewards on offer, and one slider page per student.
 */
public class ViewModal {

    /**
     * The student the history and balance belong to. The service made it the selected student
     * before loading.
     */
    private final ParentStudentRecord selectedStudent;
    /**
     * Balance of selectedStudent from the same reply, 0 when the server sent none for its key.
     */
    private final float currentPointBalance;
    /**
     * History rows of selectedStudent only, in the order the server sent them.
     */
    private final List<PointRecordItem> pointRecordItems;
    private final List<PointRewardItem> pointRewardItems;
    /**
     * One slider page per student of the account, in StudentService.list order, each with its own
     * balance from the same reply.
     */
    private final List<StudentPointItem> studentPointItems;

    public ViewModal(ParentStudentRecord selectedStudent, float currentPointBalance, List<PointRecordItem> pointRecordItems,
                     List<PointRewardItem> pointRewardItems, List<StudentPointItem> studentPointItems) {
        this.selectedStudent = selectedStudent;
        this.currentPointBalance = currentPointBalance;
        this.pointRecordItems = pointRecordItems;
        this.pointRewardItems = pointRewardItems;
        this.studentPointItems = studentPointItems;
    }

    public ParentStudentRecord getSelectedStudent() {
        return selectedStudent;
    }

    public float getCurrentPointBalance() {
        return currentPointBalance;
    }

    public List<PointRecordItem> getPointRecordItems() {
        return pointRecordItems;
    }

    public List<PointRewardItem> getPointRewardItems() {
        return pointRewardItems;
    }

    public List<StudentPointItem> getStudentPointItems() {
        return studentPointItems;
    }
}
