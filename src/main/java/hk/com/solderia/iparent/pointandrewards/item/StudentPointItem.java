/*
 * Builds one page of the student slider, plus the Glide helper that sizes and loads its photo.
 * bindViewHolder sets the student's name, the balance with its Point or Points label, and starts
 * the photo load through the shared StudentItemPreloadSizeProvider. The same provider gives
 * Glide's ListPreloader one square size, so preloaded images match the ones shown.
 */
package hk.com.solderia.iparent.pointandrewards.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import java.util.List;

/**
 * A slider page: the student's photo, name and point balance.
 */
public class StudentPointItem extends FlexibleItem<StudentPointItem.StudentPointItemViewHolder> {

    private final ParentStudentRecord student;
    private final float pointBalance;
    /**
     * Shared by all pages, so every photo is loaded at one size from the same center website.
     */
    private final StudentItemPreloadSizeProvider sizeProvider;
    private final ILocalization localization;

    public StudentPointItem(ParentStudentRecord student, float pointBalance, StudentItemPreloadSizeProvider sizeProvider,
                            ILocalization localization) {
        this.student = student;
        this.pointBalance = pointBalance;
        this.sizeProvider = sizeProvider;
        this.localization = localization;
    }

    public ParentStudentRecord getItem() {
        return student;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.student_point_item;
    }

    @Override
    public StudentPointItemViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new StudentPointItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, StudentPointItemViewHolder holder, int position, List<Object> payloads) {
        // The name's language follows Locale.getDefault through LanguageUtils. The points text
        // uses localization's locale.
        holder.name.setText(LanguageUtils.getStudentName(student));
        // A balance of 1234 in a US locale gives "1,234 Points", and 1 gives "1 Point".
        holder.point.setText(String.format(localization.getLocale(), "%,.0f %s", pointBalance,
                PointRewardItem.pointLabel(localization, pointBalance)));
        // Each bind starts a new load into the recycled ImageView, and Glide drops any earlier
        // request for that view.
        sizeProvider.load(student).into(holder.photo);
    }

    public static class StudentPointItemViewHolder extends FlexibleViewHolder {
        final ImageView photo;
        final TextView name;
        final TextView point;

        StudentPointItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            // These IDs must exist in student_point_item. Otherwise findViewById returns null, and
            // bindViewHolder throws NullPointerException.
            photo = view.findViewById(R.id.student_photo);
            name = view.findViewById(R.id.student_name);
            point = view.findViewById(R.id.student_point);
        }
    }

    /**
     * Loads a student's photo from the center's website at the page's photo size, with the
     * placeholder while it loads and where the student has none.
     */
    public static class StudentItemPreloadSizeProvider implements ListPreloader.PreloadSizeProvider<StudentPointItem> {
        private final RequestManager glide;
        private final CenterRecord centerRecord;
        private final int photoSize;

        public StudentItemPreloadSizeProvider(RequestManager glide, Context context, CenterRecord centerRecord) {
            this.glide = glide;
            this.centerRecord = centerRecord;
            // Ui.convertDpToPixel of 80 is computed once and used as both width and height.
            this.photoSize = Ui.convertDpToPixel(context, 80);
        }

        @Override
        public int[] getPreloadSize(StudentPointItem item, int adapterPosition, int perItemPosition) {
            // Square size equal to the override in load, so preloaded requests match those made
            // when pages bind.
            return new int[]{photoSize, photoSize};
        }

        RequestBuilder<Drawable> load(ParentStudentRecord student) {
            // The website and photo path are joined with no separator added, so one of them must
            // carry the slash. A null photo path stays null.
            String photo = student.getPhoto() == null ? null : centerRecord.getCenterWebsite() + student.getPhoto();
            return glide.load(photo).placeholder(R.drawable.student_placeholder).override(photoSize);
        }
    }
}
