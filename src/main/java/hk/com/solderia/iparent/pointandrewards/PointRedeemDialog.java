/*
 * Full-screen dialog that shows one reward's name, validity dates, cost and category, and lets the
 * user redeem it when the given balance covers the cost. onStart fills the views and slides the
 * panel in. Every way out goes through cancelDialog, which slides the panel down and only then
 * runs cancel or dismiss. Redeeming needs a second confirmation before
 * PointAndRewardService.redeemReward is called, and the outcome picks dismiss or cancel so that
 * the owner's listeners can tell them apart. Builder gathers the arguments and listeners, and
 * create makes the dialog cancelable but not by touching outside it.
 */
package hk.com.solderia.iparent.pointandrewards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.date.DateFormatter;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.DialogPointRedeemBinding;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.iparent.pointandrewards.services.PointAndRewardService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PointRedeemDialog extends Dialog {
    private static final Logger LOGGER = LoggerFactory.getLogger(PointRedeemDialog.class);

    private DialogPointRedeemBinding binding;

    private final PointAndRewardService pointAndRewardService;
    private final ILocalization localization;
    private final Reward reward;
    /**
     * The balance is taken when the dialog is built and is not refreshed while the dialog is open.
     */
    private final float currentPointBalance;

    PointRedeemDialog(Context context, PointAndRewardService pointAndRewardService, ILocalization localization, Reward reward, float currentPointBalance) {
        // Uses the fullscreen dialog theme.
        super(context, R.style.fullscreen_dialog_theme);
        this.pointAndRewardService = pointAndRewardService;
        this.localization = localization;
        this.reward = reward;
        this.currentPointBalance = currentPointBalance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPointRedeemBinding.inflate(LayoutInflater.from(getContext()));
        this.setContentView(binding.getRoot());
    }

    @Override
    public void onStart() {
        // The panel is hidden before setupUI and made visible again by setStartDialogAnimation, so
        // it first appears together with the slide-up.
        binding.dialog.setVisibility(View.GONE);
        setupUI();
        setStartDialogAnimation();
    }

    private void setupUI() {
        // Chinese locales get the Chinese description; all other locales get the default one.
        binding.contentTitle.setText(LanguageUtils.isChinese(localization.getLocale()) ? reward.getDescription_chinese() : reward.getDescription());

        String dateRange = "";
        // Both dates valid gives "Valid from %@1 to %@2", and only a valid start gives "Valid from
        // %@1". A valid end alone, or no valid date, leaves the text empty, and the line is then
        // hidden.
        if (DateFormatter.isValid(reward.getValidFrom()) && DateFormatter.isValid(reward.getValidTo())) {
            dateRange = localization.getTitle("Valid from %@1 to %@2", reward.getValidFrom(), reward.getValidTo());
        } else if (DateFormatter.isValid(reward.getValidFrom())) {
            dateRange = localization.getTitle("Valid from %@1", reward.getValidFrom());
        }

        binding.contentValid.setText(dateRange);
        binding.contentValid.setVisibility(TextUtils.isEmpty(dateRange) ? View.GONE : View.VISIBLE);

        binding.contentRemark.setText(localization.getTitle(reward.getSubCategory()));
        // Formatted with grouping and no decimals in the localization's locale, e.g. 1500.0 shows
        // as "1,500" in English and 12.6 rounds to "13".
        binding.contentPoint.setText(String.format(localization.getLocale(), "%,.0f", reward.getRedeemPoint()));
        // The plural label is used only above 1, so a cost of 1 or of 0.5 reads "Point".
        binding.contentPointLabel.setText(localization.getTitle(reward.getRedeemPoint() > 1 ? "Points" : "Point"));

        binding.dialogCloseBtn.setOnClickListener(v -> {
            cancelDialog(this::cancel);
        });

        // The button is enabled when the balance equals or exceeds the cost, e.g. a balance of 100
        // and a cost of 100. Otherwise it is disabled and gets no click handler.
        if (currentPointBalance >= reward.getRedeemPoint()) {
            binding.dialogRedeemBtn.setEnabled(true);
            binding.dialogRedeemBtn.setText(localization.getTitle("Redeem"));

            binding.dialogRedeemBtn.setOnClickListener(v -> {
                DialogUtils.build(getContext())
                        .setTitle(localization.getTitle("Reward"))
                        .setMessage(localization.getTitle("Are you sure to redeem?"))
                        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                            dialogInterface.dismiss();

                            // onErrorReturn turns a failed request into its message, so
                            // doOnSuccess handles both replies and request errors, and the bare
                            // subscribe gets no request error.
                            pointAndRewardService.redeemReward(reward)
                                    .compose(RxUtils.applySingleSchedulers())
                                    .onErrorReturn(error -> String.valueOf(error.getMessage()))
                                    .doOnSuccess(message -> {
                                        // Only the exact reply "Redeemed" closes with dismiss,
                                        // which makes the activity reload and report the
                                        // redemption. Any other reply, or a failed request's
                                        // error, is shown as a message, then the dialog closes
                                        // with cancel.
                                        if (TextUtils.equals("Redeemed", message)) {
                                            cancelDialog(this::dismiss);
                                        } else {
                                            DialogUtils.build(getContext())
                                                    .setTitle(localization.getTitle("Reward"))
                                                    .setMessage(localization.getTitle(message))
                                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                                        dialog.dismiss();

                                                        cancelDialog(this::cancel);
                                                    })
                                                    .show();
                                        }
                                    })
                                    .subscribe();
                        })
                        .setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel())
                        .show();
            });
        } else {
            binding.dialogRedeemBtn.setEnabled(false);
            binding.dialogRedeemBtn.setText(localization.getTitle("Insufficient point"));
        }
    }

    /**
     * Shows the panel and attaches the slide_up animation; the listener only logs.
     */
    private void setStartDialogAnimation() {
        binding.dialog.setVisibility(View.VISIBLE);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationEnd");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                LOGGER.debug("SlideUpAnimation {}", "onAnimationRepeat");
            }
        });

        binding.dialog.setAnimation(slideUpAnimation);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Slides the panel down and runs runnable only when the animation ends, so the window stays
     * open for the whole animation. setFillAfter keeps the panel at its end position instead of
     * snapping back before the window closes.
     */
    public void cancelDialog(Runnable runnable)
    {
        Animation slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
        slideDownAnimation.setFillAfter(true);
        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                runnable.run();
            }
        });

        binding.dialog.startAnimation(slideDownAnimation);
    }

    @Override
    public void onBackPressed() {
        cancelDialog(this::cancel);
    }

    /**
     * Holds the settings until create. References that are never set stay null, and the balance
     * defaults to 0, which disables redeeming any reward with a positive cost.
     */
    public static class Builder {
        private final Context context;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnDismissListener onDismissListener;
        private PointAndRewardService pointAndRewardService;
        private ILocalization localization;
        private Reward reward;
        private float currentPointBalance;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPointAndRewardService(PointAndRewardService pointAndRewardService) {
            this.pointAndRewardService = pointAndRewardService;
            return this;
        }

        public Builder setLocalization(ILocalization localization) {
            this.localization = localization;
            return this;
        }

        public Builder setReward(Reward reward) {
            this.reward = reward;
            return this;
        }

        public Builder setCurrentPointBalance(float currentPointBalance) {
            this.currentPointBalance = currentPointBalance;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Each call builds a new dialog. It can be cancelled by back or by cancel(), but not by a
         * touch outside the window.
         */
        public PointRedeemDialog create() {
            PointRedeemDialog dialog = new PointRedeemDialog(context, pointAndRewardService, localization, reward, currentPointBalance);
            dialog.setOnDismissListener(onDismissListener);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(onCancelListener);

            return dialog;
        }
    }
}
