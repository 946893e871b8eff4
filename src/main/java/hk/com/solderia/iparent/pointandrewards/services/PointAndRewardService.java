/*
 * Loads and redeems points for the account's students. getStudentPointAndReward selects the
 * student at once, then on subscription fetches /points for that student and turns the reply into
 * a ViewModal of row and page items. redeemReward posts the selected student's key and the
 * reward's key to /redeem. Because redeemReward reads the selection when it is called, it acts for
 * whichever student the last load selected.
 */
package hk.com.solderia.iparent.pointandrewards.services;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.pointandrewards.ViewModal;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.iparent.pointandrewards.item.PointRecordItem;
import hk.com.solderia.iparent.pointandrewards.item.PointRewardItem;
import hk.com.solderia.iparent.pointandrewards.item.StudentPointItem;
import hk.com.solderia.iparent.services.CenterApi;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Points and rewards from the center's server. Requests run on the io scheduler and deliver on
 * the main thread.
 */
@Singleton
public class PointAndRewardService {

    private final CenterApi api;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final ILocalization localization;

    @Inject
    public PointAndRewardService(CenterApi api, StudentService<ParentStudentRecord, CenterRecord> studentService,
                                 ILocalization localization) {
        this.api = api;
        this.studentService = studentService;
        this.localization = localization;
    }

    /**
     * Makes the student the selected one and loads its history, the rewards and each student's
     * balance.
     */
    public Single<ViewModal> getStudentPointAndReward(ParentStudentRecord student,
                                                      StudentPointItem.StudentItemPreloadSizeProvider sizeProvider) {
        // Runs at call time, before any subscription, so the selection changes even if the Single
        // is never subscribed or fails.
        studentService.setSelectedStudent(student);
        // fromCallable defers the request until subscription, and an exception from api.get
        // reaches the subscriber's onError.
        return Single.fromCallable(() -> {
            Points points = api.get("/points?student=" + CenterApi.encode(student.getKey()), Points.class);
            // Every student's balance comes from this one reply, so all slider pages are filled
            // from a single request. A student missing from balances shows 0.
            return new ViewModal(student, points.balance(student),
                    Stream.of(points.records).map(record -> new PointRecordItem(record, localization)).toList(),
                    Stream.of(points.rewards).map(reward -> new PointRewardItem(reward, localization)).toList(),
                    Stream.of(studentService.list())
                            .map(each -> new StudentPointItem(each, points.balance(each), sizeProvider, localization))
                            .toList());
        }).compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Redeems the reward for the selected student, giving the server's reply: "Redeemed", or why
     * not.
     */
    public Single<String> redeemReward(Reward reward) {
        // Read now, not at subscription, so a later change of selection does not alter this
        // request.
        ParentStudentRecord student = studentService.getSelectedStudent();
        // The body is form-style text, student=KEY&reward=KEY, with both keys passed through
        // CenterApi.encode.
        return Single.fromCallable(() -> api.post("/redeem",
                        "student=" + CenterApi.encode(student.getKey()) + "&reward=" + CenterApi.encode(reward.getKey())))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * The server's answer: every student's balance by key, one student's records, the rewards.
     */
    private static class Points {
        Map<String, Float> balances;
        List<PointRecord> records;
        List<Reward> rewards;

        /**
         * Looks the balance up by student key. A missing key gives 0 instead of unboxing null.
         */
        float balance(ParentStudentRecord student) {
            Float balance = balances.get(student.getKey());
            return balance == null ? 0 : balance;
        }
    }
}
