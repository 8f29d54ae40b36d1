package tech.lanbelix.mrblack.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Base of the app's fragments: inflates the view binding, keeps the hosting MainActivity and calls
 * init() once the view exists. Written in Java so Kotlin subclasses can use both {@code binding}
 * and {@code getBinding()}, {@code mainActivity} and {@code getMainActivity()}.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    protected B binding;
    protected MainActivity mainActivity;

    public abstract B inflate(@NonNull LayoutInflater inflater);

    public abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public B getBinding() {
        return binding;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    @Nullable
    public ToolbarView getToolbar() {
        return mainActivity == null ? null : mainActivity.getToolbar();
    }

    public void openSideMenu() {
        mainActivity.changeSideMenuState(true);
    }
}
