/*
 * Row model for one Sections entry. The constructor groups its displayed sub-sections two at a
 * time into SubSectionPair items in pairs. pairBindingAdapter and itemBinding render each pair
 * with item_course_detail_sub_movement, and while binding the adapter sets the v_line0 and v_line
 * dividers by whether the row is the last one. isHaveSubSection defers to the owning view model
 * when it is a CourseMovementViewModel.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.Sections;
import com.sysato.taurus.entity.SubSectionPair;
import com.sysato.taurus.ui.course.viewModel.CourseMovementViewModel;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.BaseViewModelHolder;
import com.sysato.utils.StringUtils;

import java.util.List;

public class SectionViewModel extends BaseViewModelHolder<BaseViewModel> {

    public ObservableField<Sections> sections = new ObservableField<>();

    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<SubSectionPair> pairBindingAdapter = new me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<SubSectionPair>() {
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(viewHolder, position, payloads);
            // On the last row v_line0 is shown only when a right-hand sub-section with a non-empty
            // name exists; every other row shows it.
            if (position == pairs.size() - 1) {
                Sections.SubSectionsBean subSectionsBean = pairs.get(position).getRightSubSection();
                if (subSectionsBean != null && !StringUtils.isEmpty(subSectionsBean.getName())) {
                    viewHolder.itemView.findViewById(R.id.v_line0).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemView.findViewById(R.id.v_line0).setVisibility(View.GONE);
                }
                viewHolder.itemView.findViewById(R.id.v_line).setVisibility(View.GONE);
            } else {
                viewHolder.itemView.findViewById(R.id.v_line0).setVisibility(View.VISIBLE);
                viewHolder.itemView.findViewById(R.id.v_line).setVisibility(View.VISIBLE);
            }
            // This final assignment decides v_line: INVISIBLE on the last row, so it keeps its
            // space, and VISIBLE on every other row.
            viewHolder.itemView.findViewById(R.id.v_line).setVisibility(position == pairs.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    };

    public me.tatarka.bindingcollectionadapter2.ItemBinding<SubSectionPair> itemBinding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(28, R.layout.item_course_detail_sub_movement);

    public ObservableArrayList<SubSectionPair> pairs = new ObservableArrayList<>();

    public boolean isHaveSubSection() {
        // Any other type of owning view model gives false.
        if (viewModel instanceof CourseMovementViewModel) {
            return ((CourseMovementViewModel) viewModel).isHaveSubSection();
        }
        return false;

    }

    public SectionViewModel(BaseViewModel viewModel, Sections sections) {
        super(viewModel);
        this.sections.set(sections);
        // A null sub-section list leaves pairs empty.
        if (sections.getSubSections() != null) {
            int countNumber = 0;
            Sections.SubSectionsBean left = null;
            // Only displayed entries are counted. Example: displayed A, B and C give counts 1, 2
            // and 3; at count 2 the pair (A, B) is added, and C is left over.
            for (Sections.SubSectionsBean subSectionsBean : sections.getSubSections()) {
                if (subSectionsBean.getDisplay()) {
                    countNumber++;
                    if (countNumber % 2 == 0 && left != null) {
                        pairs.add(new SubSectionPair(left, subSectionsBean));
                    }
                    // left always holds the latest displayed entry; an entry becomes a right side
                    // only when it lands on an even count.
                    left = subSectionsBean;
                }
            }

            // An odd count means the last displayed entry has no partner, so it gets a pair with a
            // null right side; zero displayed entries add nothing.
            if (countNumber % 2 != 0) {
                pairs.add(new SubSectionPair(left, null));
            }
        }


    }
}
