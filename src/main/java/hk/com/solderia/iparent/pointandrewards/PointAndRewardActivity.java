/*
 * Shows a student's point balance, point history and redeemable rewards, with a swipeable student
 * slider in a collapsing app bar above a single list. init picks a student and wires the app bar,
 * the list, the tabs and the slider. loadData then fetches a view model from PointAndRewardService
 * and keeps it in viewModal; setStudentView refreshes the slider from it, and setList fills the
 * list for the checked tab. Tapping a reward opens PointRedeemDialog, and a completed redemption
 * reloads the data and sets an OK result carrying RESULT_IS_REDEEMED. Pull-to-refresh, slider
 * snaps and redemptions all go through loadData, which drops any load still running.
 */
package hk.com.solderia.iparent.pointandrewards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.BaseActivity;
import hk.com.solderia.iparent.databinding.ActivityPointAndRewardBinding;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.iparent.pointandrewards.item.PointRewardItem;
import hk.com.solderia.iparent.pointandrewards.item.StudentPointItem;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;
import hk.com.solderia.ischool.widget.imageslider.decorations.CirclePagerIndicatorDecoration;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PointAndRewardActivity extends BaseActivity {

    /**
     * Result extra key, set to true when the redeem dialog closes by dismiss rather than by
     * cancel.
     */
    public static final String RESULT_IS_REDEEMED = "IS_REDEEMED";

    /**
     * Intent extra holding the key of the student to show when the student service has no selected
     * student.
     */
    public final static String ARG_STUDENT_KEY = "STUDENT_KEY";

    @Inject
    PointAndRewardService pointAndRewardService;

    @Inject
    ILocalization localization;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    private ActivityPointAndRewardBinding binding;

    /**
     * Last loaded result, null until the first load succeeds. setList skips work while it is null,
     * and the reward rows that lead to redeemReward only appear after it is set.
     */
    private ViewModal viewModal;
    private FlexibleAdapter<FlexibleItem> adapter;
    /**
     * Kept so that a new load can dispose a load that is still in flight.
     */
    private Disposable loadDataDisposable;
    /**
     * True from opening the redeem dialog until it is cancelled; the dismiss listener reads it to
     * tell a redemption from a cancel.
     */
    private boolean isRedeemReward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPointAndRewardBinding.inflate(LayoutInflater.from(this));
        this.setContentView(binding.getRoot());

        init();
    }

    private void init() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The student is chosen in this order: the one already selected in the service, then the
        // one found by the intent's ARG_STUDENT_KEY, then the first in the service's list. If all
        // three are empty, no load starts.
        Optional.ofNullable(studentService.getSelectedStudent())
                .or(() -> Optional.ofNullable(getIntent().getStringExtra(ARG_STUDENT_KEY))
                        .flatMap(key -> studentService.getStudent(key))
                        .or(() -> Stream.of(studentService.list()).findFirst()))
                .ifPresent(selectedStudent -> {
                    // Storing the choice makes it the selection that the refresh handler, the
                    // title listener and setStudentView read later.
                    studentService.setSelectedStudent(selectedStudent);
                    binding.toolbar.setTitle(LanguageUtils.getStudentName(selectedStudent));

                    loadData(selectedStudent);
                });

        // Show the student name in the toolbar only when the app bar is fully collapsed
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Posted, so the title change runs after the current offset callback returns rather
            // than inside it.
            appBarLayout.post(() -> {
                LOGGER.info("VerticalOffset: {}", verticalOffset);
                // The offset is 0 when fully expanded and grows negative while collapsing. Its
                // absolute value reaching getTotalScrollRange means fully collapsed, e.g. a range
                // of 300 and an offset of -300.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    Optional.ofNullable(studentService.getSelectedStudent())
                            .ifPresent(selectedStudent -> {
                                binding.toolbar.setTitle(LanguageUtils.getStudentName(selectedStudent));
                            });
                    binding.collapsingToolbarLayout.setTitleEnabled(true);
                } else {
                    binding.toolbar.setTitle(" ");
                    binding.collapsingToolbarLayout.setTitleEnabled(false);
                }
            });
        });

        // While fully expanded, allow pull-to-refresh and keep the empty text and progress above the slider
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            ConstraintLayout.LayoutParams progressParams = (ConstraintLayout.LayoutParams) binding.content.progress.getLayoutParams();
            ConstraintLayout.LayoutParams emptyParams = (ConstraintLayout.LayoutParams) binding.content.emptyText.getLayoutParams();
            if (verticalOffset == 0) {
                // The slider's measured height becomes the bottom margin of both views, and it is
                // read fresh on each callback at offset 0.
                int adjustHeight = binding.imgSlider.getMeasuredHeight();

                binding.content.swipeRefreshLayout.setEnabled(true);

                if (emptyParams != null) {
                    emptyParams.bottomMargin = adjustHeight;
                    binding.content.emptyText.setLayoutParams(emptyParams);
                }

                if (progressParams != null) {
                    progressParams.bottomMargin = adjustHeight;
                    binding.content.progress.setLayoutParams(progressParams);
                }
            } else {
                // Any offset other than 0, even a slight collapse, disables pull-to-refresh and
                // clears both margins.
                binding.content.swipeRefreshLayout.setEnabled(false);

                if (emptyParams != null) {
                    emptyParams.bottomMargin = 0;
                    binding.content.emptyText.setLayoutParams(emptyParams);
                }

                if (progressParams != null) {
                    progressParams.bottomMargin = 0;
                    binding.content.progress.setLayoutParams(progressParams);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.content.list.setLayoutManager(layoutManager);

        binding.content.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh reloads the selected student. With no student selected it just stops the
            // spinner, because no load would ever end it.
            Optional.ofNullable(studentService.getSelectedStudent())
                    .ifPresentOrElse(this::loadData, () -> binding.content.swipeRefreshLayout.setRefreshing(false));
        });

        adapter = new FlexibleAdapter<>(new ArrayList<>());
        adapter.setNotifyChangeOfUnfilteredItems(true);

        adapter.setMode(SelectableAdapter.Mode.MULTI);
        // Only PointRewardItem rows open the redeem dialog; taps on other rows do nothing, and
        // every tap returns true.
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            FlexibleItem item = adapter.getItem(position);

            if (item instanceof PointRewardItem) {
                PointRewardItem rewardItem = (PointRewardItem) item;
                redeemReward(rewardItem.getReward());
            }

            return true;
        });

        binding.content.emptyText.setText(localization.getTitle("No Record"));

        // Switching tabs only refills the list from the cached viewModal; no new request is made.
        binding.radioPoint.setOnCheckedChangeListener((group, checkedId) -> {
            setList(checkedId);
        });

        RecyclerViewProgressUtils.initAdapter(binding.content.list, adapter, binding.content.emptyText);

        // When the slider comes to rest on a page, that page's student is loaded; the selection in
        // the student service is not changed here.
        binding.imgSlider.addSnapOnScrollListener(ImageSlider.SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
                (position, item) -> {
                    loadData(item.getItem());
                });

        binding.btnHistory.setText(this.localization.getTitle("Point History"));
        binding.btnRedeem.setText(this.localization.getTitle("Redeem Reward"));
    }

    /**
     * Maps the checked tab to the cached list: btn_history shows point records and btn_redeem
     * shows rewards. The checked tab's label is set to size 16 and the other to 13. Any other id,
     * or a null viewModal, leaves the list as it is.
     */
    private void setList(int checkedId) {
        if (viewModal != null) {
            List<FlexibleItem> items = null;
            if (checkedId == R.id.btn_history) {
                items = Stream.of(viewModal.getPointRecordItems()).map(v -> (FlexibleItem) v).toList();

                binding.btnHistory.setTextSize(16);
                binding.btnRedeem.setTextSize(13);

            } else if (checkedId == R.id.btn_redeem) {
                items = Stream.of(viewModal.getPointRewardItems()).map(v -> (FlexibleItem) v).toList();

                binding.btnRedeem.setTextSize(16);
                binding.btnHistory.setTextSize(13);
            }

            if (items != null) {
                RecyclerViewProgressUtils.updateItems(binding.content.list, adapter, items, binding.content.emptyText);
            }
        }
    }

    /**
     * The flag is set before the dialog opens. Dialog.cancel runs the cancel listener before the
     * dismiss listener, so a cancel clears the flag in time, and only a plain dismiss reloads and
     * sets the result.
     */
    private void redeemReward(Reward reward) {
        this.isRedeemReward = true;
        new PointRedeemDialog.Builder(this)
                .setPointAndRewardService(pointAndRewardService)
                .setLocalization(localization)
                .setReward(reward)
                .setCurrentPointBalance(viewModal.getCurrentPointBalance())
                .setOnDismissListener(dialog -> {
                    if (isRedeemReward) {
                        // The reload uses the student held in viewModal, which is the student of
                        // the last load. The result is set without finishing the activity.
                        loadData(viewModal.getSelectedStudent());
                        Intent data = new Intent();
                        data.putExtra(RESULT_IS_REDEEMED, true);
                        setResult(RESULT_OK, data);
                    }
                })
                .setOnCancelListener(dialog -> {
                    this.isRedeemReward = false;
                })
                .create()
                .show();
    }

    void loadData(ParentStudentRecord selectedStudent) {
        // Disposing an unfinished load means only the latest request can write viewModal, so a
        // slow reply for one student cannot overwrite another student's data.
        if (loadDataDisposable != null && !loadDataDisposable.isDisposed()) {
            loadDataDisposable.dispose();
        }

        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        RequestManager glide = Glide.with(this);
        // The same size provider is passed both to the service request and to the slider, and it
        // carries this activity's Glide request manager and the selected centre record.
        StudentPointItem.StudentItemPreloadSizeProvider sizeProvider = new StudentPointItem.StudentItemPreloadSizeProvider(glide, this, centerRecord);

        // A failed load shows its message in a dialog; String.valueOf turns a null message into
        // the text "null".
        loadDataDisposable = pointAndRewardService.getStudentPointAndReward(selectedStudent, sizeProvider)
                .doOnSuccess(result -> {
                    viewModal = result;
                    setStudentView(viewModal.getStudentPointItems(), sizeProvider);

                    // The list is rebuilt for whichever tab is checked now, so a reload keeps the
                    // user's tab.
                    setList(binding.radioPoint.getCheckedRadioButtonId());
                })
                .ignoreElement()
                .compose(RecyclerViewCompleteUtils.loading(binding.content.swipeRefreshLayout))
                .compose(RecyclerViewCompleteUtils.loading(binding.content.list))
                .compose(RecyclerViewCompleteUtils.loading(binding.content.progress))
                .as(bindLifecycle())
                .subscribe(() -> {}, error -> DialogUtils.build(this)
                        .setMessage(String.valueOf(error.getMessage()))
                        .setPositiveButton(android.R.string.ok, null)
                        .show());
    }

    /**
     * If the slider already holds items, only the page now shown is replaced, with the entry at
     * the same index in the new list, and the user stays on that page. On the first load all
     * records are set and the slider starts at the selected student's index.
     */
    private void setStudentView(List<StudentPointItem> items, StudentPointItem.StudentItemPreloadSizeProvider sizeProvider) {
        CirclePagerIndicatorDecoration indicatorDecoration = new CirclePagerIndicatorDecoration(Ui.convertDpToPixel(this, 20));

        FlexibleAdapter<FlexibleItem<StudentPointItem.StudentPointItemViewHolder>> adapter = (FlexibleAdapter) binding.imgSlider.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            int position = binding.imgSlider.getCurrentPosition();
            adapter.updateItem(position, items.get(position), null);
        } else {
            binding.imgSlider.setRecords(sizeProvider, indicatorDecoration, items, studentService.getIndexOfStudent(studentService.getSelectedStudent()), null);
        }
    }
}
