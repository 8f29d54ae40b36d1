/*
 * Settings page whose modify button opens the promo company editor; any other click shows a
 * placeholder toast. Navigation uses the fragment manager of its parent fragment's parent, so this
 * fragment must be nested inside another fragment.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.PromoSettingGlobalFragmentBinding;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.venue.ModifyPromoCompanyFragment;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToastMrBlack;

public class PromoSettingsGlobalFragment extends NetworkFragment<PromoSettingGlobalFragmentBinding> implements View.OnClickListener {

    private FragmentManager fragmentManager;

    @Override
    public PromoSettingGlobalFragmentBinding inflate(LayoutInflater inflater) {
        return PromoSettingGlobalFragmentBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // getParentFragment must be non-null here. The editor is opened through the manager that
        // hosts the parent fragment, not through the parent's child manager.
        fragmentManager = getParentFragment().getParentFragmentManager();

        binding.modifyPromo.setOnClickListener(this);
        TouchUtil.setHighlighter(binding.modifyPromo);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.modify_promo) {
            ExtensionKt.changeFragment(fragmentManager, new ModifyPromoCompanyFragment());
        } else {
            // Reached for any other view this listener is set on.
            ToastMrBlack.showToast(requireActivity(), "Coming soon");
        }
    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }
}
