/*
 * Shows recommended plans as width-sized cards in a RecyclerView. The list comes in by reference
 * through setDatas. onCreateViewHolder sizes each card from the screen width and the plan count at
 * that moment, and onBindViewHolder fills in the name, workout count, image and tag flow. Binding
 * also wires a click that logs a tracking event and opens the plan's detail route. PlanViewHolder
 * looks up its views once, so binding never repeats findViewById.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_login.R;
import com.sysato.taurus_login.datasource.entity.RecommendPlan;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RecommendPlanAdapter extends RecyclerView.Adapter<RecommendPlanAdapter.PlanViewHolder> {
    private Context context;
    private List<RecommendPlan> plans;

    public RecommendPlanAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and does not notify the adapter; a null list yields
     * zero items through getItemCount.
     */
    public void setDatas(List<RecommendPlan> plans) {
        this.plans = plans;
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_program, parent, false);
        // -1 is MATCH_PARENT for both sides; the width is overwritten below.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1,
                -1);
        int marginRight = ScreenUtils.dp2px(this.context, 16);
        int width;
        // One plan fills the screen minus a 16dp margin on each side and is centered; otherwise
        // each card takes 90% of the width left after one margin. With a 1080px screen and a 48px
        // margin, one plan gives 1080 - 96 = 984px; several give (1080 - 48) * 0.9 = 928.8, cast
        // to 928.
        if (this.plans != null && this.plans.size() == 1) {
            width = ScreenUtils.getScreenSize(this.context).x - marginRight * 2;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            width = (int) ((ScreenUtils.getScreenSize(this.context).x - marginRight) * 0.9);
        }

        // Width depends on the list size when the holder is created, so holders made earlier keep
        // their width after setDatas changes the count.
        layoutParams.width = width;
        layoutParams.rightMargin = marginRight;
        view.setLayoutParams(layoutParams);
        return new PlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        // Called only for positions below getItemCount, so plans is non-null here.
        RecommendPlan plan = this.plans.get(position);
        holder.nameView.setText(plan.name);
        holder.workoutsView.setText(String.format(this.context.getString(R.string.workouts_count), plan.courseCount));
        ImageLoader.loadDefault(holder.imageView, plan.imageUrl);
        // Empty or missing tags hide the flow layout; otherwise a new TagAdapter inflates one
        // TextView per tag.
        if (ListUtils.isEmpty(plan.tags)) {
            holder.tagLayout.setVisibility(View.GONE);
        } else {
            holder.tagLayout.setVisibility(View.VISIBLE);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(plan.tags) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView textView = (TextView) LayoutInflater
                            .from(context)
                            .inflate(R.layout.item_plan_tag, parent, false);
                    textView.setText(tag);
                    return textView;
                }
            };
            holder.tagLayout.setAdapter(tagAdapter);
        }
        // The listener is replaced on every bind, so it captures the plan currently at this
        // position.
        holder.rootView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Tracking fields go into the map the tracker supplies; numeric fields become
                // strings through concatenation.
                PageTracker.INSTANCE.track("click_program_card", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("program_id",plan.programId);
                        map.put("program_name",plan.name);
                        map.put("program_duration",plan.cycle+"");
                        map.put("program_total_class_num",plan.courseCount+"");
                        return null;
                    }
                });
                // The program id replaces %s in the route's query string.
                RouteNavigator.Companion.open(context,String.format("example://flutter/program/detail/popover?transparent_bg=true&programId=%s", plan.programId));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.plans == null ? 0 : this.plans.size();
    }

    static class PlanViewHolder extends RecyclerView.ViewHolder {
        final View rootView;
        final TextView nameView;
        final ImageView imageView;
        final TextView workoutsView;
        final TagFlowLayout tagLayout;

        PlanViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.layout_root);
            nameView = itemView.findViewById(R.id.tv_name);
            imageView = itemView.findViewById(R.id.img);
            workoutsView = itemView.findViewById(R.id.tv_workouts);
            tagLayout = itemView.findViewById(R.id.tfl_course_tag);
        }
    }
}
