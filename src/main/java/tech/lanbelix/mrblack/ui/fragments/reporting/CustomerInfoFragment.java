/*
 * Shows a customer's profile (spend and visit statistics, who first booked them, a note and
 * coloured tags) and lets permitted users change and save the tags. init attaches a presenter;
 * setupViews then takes the roles helper and venue, reads the customer info from CustomerHelper,
 * the user id and tags from the arguments, and fills the views. Saving copies the working tag list
 * into the customer info and restarts a loader that sends it through UpdateGuestInfoLoader; on
 * success the info is stored back through CustomerHelper.save. newInstance supplies the user id
 * and tags as arguments.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.customer.CustomerHelper;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentCustomerInfoBinding;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.users.UpdateGuestInfoLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.tags.TagsAdditionFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class CustomerInfoFragment extends NetworkFragment<FragmentCustomerInfoBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, CustomerInfoContract.View {

    /**
     * Loader id, also passed to ProgressDialogManager.start when the loader is created.
     */
    private static final int LOADER_INDEX_UPDATE_CUSTOMER = 652;

    private CustomerInfoPresenter presenter;
    private Long userId;
    private CustomerInfo customerInfo;
    /**
     * Working tag list that is shown, sorted and saved; argument lists can replace its contents or
     * the instance itself.
     */
    private ArrayList<TagTO> tagsList = new ArrayList<>();
    private String currencySymbol;
    private RolesHelper rolesHelper;

    /**
     * When data is this same list, clear empties both, so the list ends up empty.
     */
    private void setTagsList(ArrayList<TagTO> data) {
        tagsList.clear();
        tagsList.addAll(data);
    }

    @Override
    public FragmentCustomerInfoBinding inflate(LayoutInflater inflater) {
        return FragmentCustomerInfoBinding.inflate(inflater);
    }

    @Override
    public void init() {
        presenter = new CustomerInfoPresenter(new TempRepository(requireContext(), getDataSource()));
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void onNetworkChanged(boolean isActive) {
        // no impl
    }

    @Override
    public void setupViews(RolesHelper helper, Venue venue) {
        rolesHelper = helper;
        // Read from the helper rather than the arguments; if it is null, setupInfo renders
        // nothing.
        customerInfo = CustomerHelper.getCustomerInfo();
        currencySymbol = venue.getCurrencySymbol();
        userId = getUserId();
        setTagsList(getTagsList());
        setupInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private Long getUserId() {
        Bundle arguments = getArguments();
        // containsKey is checked because getLong returns 0 for a missing key, while null here
        // means no user id.
        if (arguments != null && arguments.containsKey("keyUserId")) {
            return arguments.getLong("keyUserId");
        }
        return null;
    }

    private ArrayList<TagTO> getTagsList() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("tagKey")) {
            // Unchecked cast of the list newInstance stores under this key; with no key the
            // current list is returned.
            return (ArrayList<TagTO>) arguments.getSerializable("tagKey");
        }
        return tagsList;
    }

    /**
     * Sizes first, then ids: stored [1,2] against working [2,3] is changed, [1,2] against [2,1] is
     * not, since order is ignored.
     */
    private boolean tagsChanged() {
        if (tagsList.size() != customerInfo.getColoredTags().size()) return true;
        return listsAreDifferent(customerInfo.getColoredTags(), tagsList);
    }

    private List<Integer> mapToTagIds(List<TagTO> list) {
        List<Integer> ids = new ArrayList<>();
        for (TagTO tag : list) {
            ids.add(tag.getId());
        }
        return ids;
    }

    /**
     * Only checks that each stored id appears among the selected ids; with equal sizes and
     * distinct ids that means both hold the same ids, but [1,1] against [1,2] also counts as
     * equal.
     */
    private boolean listsAreDifferent(List<TagTO> customerTagList, List<TagTO> selectedTagList) {
        List<Integer> customerTagIds = mapToTagIds(customerTagList);
        List<Integer> selectedTagIds = mapToTagIds(selectedTagList);
        for (Integer id : customerTagIds) {
            if (!selectedTagIds.contains(id)) return true;
        }
        return false;
    }

    private void setupInfo() {
        // Without customer info nothing is filled and neither button is wired.
        if (this.customerInfo == null) return;

        binding.noteTxt.setText(
                customerInfo.getCustomerNote()
        );

        VisitorInfo visitorInfo = this.customerInfo.getVisitorInfo();
        if (visitorInfo != null) {
            binding.fullNameTxt.setText(
                    visitorInfo.getFullName()
            );
            binding.ratingBar.setRating(visitorInfo.getRating());
            // A missing amount shows as zero after the venue symbol, e.g. "$0".
            String totalSpent = currencySymbol + (visitorInfo.getTotalSpent() != null ? visitorInfo.getTotalSpent() : "0");
            binding.totalSpendTxt.setText(totalSpent);
            String avgSpent = currencySymbol + (visitorInfo.getAvgSpent() != null ? visitorInfo.getAvgSpent() : "0");
            binding.averageSpendTxt.setText(avgSpent);

            String lastBS = visitorInfo.getLastBSReservationDate();
            // A null or empty date shows as "N/A".
            binding.lastBSTxt.setText(lastBS != null && !lastBS.isEmpty() ? lastBS : "N/A");
            binding.visitsBSTxt.setText(visitorInfo.getBsVisits() != null ? String.valueOf(visitorInfo.getBsVisits()) : "0");
            String lastGL = visitorInfo.getLastGLReservationDate();
            binding.lastGLTxt.setText(lastGL != null && !lastGL.isEmpty() ? lastGL : "N/A");
            binding.visitsGLTxt.setText(visitorInfo.getGlVisits() != null ? String.valueOf(visitorInfo.getGlVisits()) : "0");

        }

        UserInfo firstBookedByInfo = customerInfo.getFirstBookedBy();
        if (firstBookedByInfo != null) {
            binding.firstBookedByFullNameTxt.setText(
                    firstBookedByInfo.getFullName()
            );
            binding.firstBookedByRolesTxt.setText(
                    firstBookedByInfo.getUserRoles().toString().replaceAll("[\\[\\]]", "")
            );
            // The photo loads only for a non-empty URL; the same drawable serves as placeholder
            // and error image.
            if (StringUtils.isNotEmpty(firstBookedByInfo.getUserpic())) {
                Drawable errorDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ava2x);
                Picasso.with(requireActivity())
                        .load(
                                firstBookedByInfo.getUserpic()
                        )
                        .fit()
                        .centerCrop()
                        .error(errorDrawable)
                        .placeholder(errorDrawable)
                        .into(binding.firstBookedByPhoto.getRoot());
            }
        }

        // May replace tagsList from the arguments before the save handler captures it.
        setupTagsAdapter();

        // Users who can view everything get a read-only screen without the add and save buttons.
        if (rolesHelper.canViewEverything()) {
            binding.addTagBtn.setVisibility(View.GONE);
            binding.saveButton.setVisibility(View.GONE);
        } else {
            binding.saveButton.setOnClickListener(v -> {
                // Stores the working list instance itself, so after a successful save the
                // comparison in tagsChanged finds no difference.
                customerInfo.setColoredTags(tagsList);
                // restartLoader discards any earlier loader with this id, so each click sends a
                // fresh request.
                getLoaderManager().restartLoader(LOADER_INDEX_UPDATE_CUSTOMER, null, this);
            });
            binding.addTagBtn.setOnClickListener(v -> {
                // The tag addition screen receives the working list.
                TagsAdditionFragment tagsAdditionFragment = TagsAdditionFragment.Companion.newInstance(tagsList);
                ExtensionKt.changeFragment(requireActivity().getSupportFragmentManager(), tagsAdditionFragment);
            });
        }
        // Save is enabled only while the working tags differ from the stored ones.
        binding.saveButton.setEnabled(tagsChanged());
    }

    private void setupTagsAdapter() {
        // A parcelable list under "tagsKey" replaces the working list instance; this key is
        // separate from "tagKey", which getTagsList reads.
        if (getArguments() != null && getArguments().containsKey("tagsKey"))
            tagsList = getArguments().getParcelableArrayList("tagsKey");
        boolean isEmpty = tagsList.isEmpty();
        // The tag layout is hidden when there are no tags.
        binding.layoutTags.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) return;
        // Sorts ascending by orderIndex, with tags lacking one placed last. Collections.sort is
        // stable, so tags comparing equal keep their relative order.
        Collections.sort(tagsList, (o1, o2) -> {
            if(o1.getOrderIndex() == null)
                return o2.getOrderIndex() == null ? 0 : 1;
            if(o2.getOrderIndex() == null)
                return -1;
            return o1.getOrderIndex().compareTo(o2.getOrderIndex());
        });
        // Non-draggable layout, so tags are displayed in sorted order but cannot be rearranged
        // here.
        TagsDragAdapter adapter = new TagsDragAdapter(true);
        binding.layoutTags.setDragAdapter(adapter);
        binding.layoutTags.setDraggable(false);
        binding.layoutTags.getDragItemManager().replaceAll(tagsList);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // The progress dialog starts for every id, including the fallback loader.
        ProgressDialogManager.start(requireActivity(), id);
        if (id == LOADER_INDEX_UPDATE_CUSTOMER) {
            return new UpdateGuestInfoLoader(requireActivity(), userId, customerInfo);
        }

        // Other ids get a plain Loader that performs no work.
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int id = loader.getId();

        // Progress stops before the result is handled, whether it succeeded or failed.
        ProgressDialogManager.stopProgress();

        if (data.isSuccess()) {
            if (id == LOADER_INDEX_UPDATE_CUSTOMER) {
                // Persists the saved info; since its tags are now the working list, the button
                // that follows becomes disabled.
                CustomerHelper.save(customerInfo);
                binding.saveButton.setEnabled(tagsChanged());
            }
        } else {
            // Failures are reported through ErrorManager with this fragment's tag.
            ErrorManager.onError(data, getTag(), requireActivity());
        }

        // Destroying the finished loader keeps the loader manager from retaining it and delivering
        // the same result again.
        getLoaderManager().destroyLoader(id);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
        //no impl
    }

    /**
     * Stores the user id and tags as arguments read back by getUserId and getTagsList.
     */
    public static CustomerInfoFragment newInstance(long userId, ArrayList<TagTO> tags) {
        Bundle bundle = new Bundle();
        bundle.putLong("keyUserId", userId);
        bundle.putSerializable("tagKey", tags);
        CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
        customerInfoFragment.setArguments(bundle);
        return customerInfoFragment;
    }

}
