/*
 * Shows a list page whose view comes from a view-binding layout; ListFragment looks up its list
 * inside that view by the id android:id/list, so the layout needs a ListView with that id.
 */
package tech.lanbelix.mrblack.ui.fragments.employee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import tech.lanbelix.mrblack.databinding.FragmentListEmployeesBinding;

/**
 * A page of staff or promoters in sections; the owner sets the list adapter.
 */
public class EmployeeListFragment extends ListFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return FragmentListEmployeesBinding.inflate(inflater, container, false).getRoot();
    }
}
