/*
 * Builds a deposit popup whose items each hand control to another screen and then dismiss the
 * dialog. The two cancel items post a fragment result to the parent fragment manager for a
 * listener on "requestResoMenuKey". "View Receipt" opens a prepayment dialog, and "Refund" swaps
 * in a refund screen. Callers add the items they want through the public add methods, and the
 * inherited menuItems keeps them in the order they were added.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.ui.fragments.reservations.PrepaymentView;
import tech.lanbelix.mrblack.ui.fragments.reservations.RefundPaymentFragment;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class DepositPopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    private LoaderManager loaderManager;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaderManager = getLoaderManager();
    }

    /**
     * Posts a cancel result that carries only the action marker, with no reservation or prepayment
     * data.
     */
    public void addCancelDepositMenuItem()
    {
        PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Cancel Deposit", v -> {
            Bundle bundle = getCancelBundle();
            // The result key and the bundle entry both use "requestResoMenuKey"; the listener in
            // the parent tells this action apart by the value "cancelDepositKey".
            getParentFragmentManager().setFragmentResult("requestResoMenuKey", bundle);
            requireDialog().dismiss();

        });
        menuItems.add(item);
    }

    /**
     * Shared by both cancel items, so a listener reads the same marker from either of them.
     */
    private Bundle getCancelBundle()
    {
      Bundle bundle = new Bundle();
      bundle.putString("requestResoMenuKey", "cancelDepositKey");
      return bundle;
    }


    /**
     * Same action as the no-argument overload, but it also adds the reservation and prepayment
     * request so the listener can act on that deposit.
     */
    public void addCancelDepositMenuItem(ReservationInfo reservationInfo, PrepaymentRequestTO requestTO)
    {
        PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Cancel Deposit", v -> {
            Bundle bundle = getCancelBundle();
            bundle.putSerializable("reservationInfoKey", reservationInfo);
            bundle.putSerializable("prepaymentRequestKey", requestTO);

            getParentFragmentManager().setFragmentResult("requestResoMenuKey", bundle);
            requireDialog().dismiss();

        });
        menuItems.add(item);
    }

    /**
     * Opens the receipt for the given reservation and request ids as a dialog in the parent
     * fragment manager under the tag "PrepaymentView".
     */
    public void addViewReceiptMenuItem(Long resoId, Long requestId)
    {
        PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("View Receipt", v -> {
           PrepaymentView prepaymentView = new PrepaymentView();
           prepaymentView.setInfo(resoId, requestId);
           prepaymentView.show(getParentFragmentManager(), "PrepaymentView");
           requireDialog().dismiss();
        });
        menuItems.add(item);
    }

    /**
     * Passes the name, amount, amount already refunded and both ids to the refund screen before it
     * is shown.
     */
    public void addRefundMenuItem(String name, Double amount, Double refunded, Long resoId, Long requestId)
    {
        PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Refund", v -> {
           RefundPaymentFragment refundPaymentFragment = new RefundPaymentFragment();
           refundPaymentFragment.setInfo(name, amount, refunded, resoId, requestId);
           // The refund screen replaces the current fragment through the project's changeFragment
           // extension, rather than showing as a dialog.
           ExtensionKt.changeFragment(getParentFragmentManager(), refundPaymentFragment);
           requireDialog().dismiss();
        });
        menuItems.add(item);
    }


    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        ProgressDialogManager.startProgress(requireActivity());
        ProgressDialogManager.stopProgress();
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        switch (loader.getId()) {
        }

        // Same hand-off as the other popups: stop the progress dialog when no finish listener is
        // set, otherwise forward the id and response.
        if (mOnFinishListener == null) {
            ProgressDialogManager.stopProgress();

        } else {
            mOnFinishListener.onFinish(loader.getId(), data);
        }

        // The popup closes and the loader is destroyed after every result, whatever its id.
        requireDialog().cancel();
        loaderManager.destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }
}
