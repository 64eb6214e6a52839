/*
 * Holds one TrainingMovements in an observable field for data binding and passes the owning
 * BaseViewModel to the base holder.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.sysato.taurus.entity.TrainingMovements;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.BaseViewModelHolder;

public class MovementViewModel extends BaseViewModelHolder<BaseViewModel> {
    public ObservableField<TrainingMovements> movement = new ObservableField<>();

    public MovementViewModel(BaseViewModel viewModel, TrainingMovements movement) {
        super(viewModel);
        this.movement.set(movement);
    }
}
