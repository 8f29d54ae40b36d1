/*
 * Shows a reservation's details and collects what is needed to mark it completed: rating, comment,
 * total spent, payment method, payees, photos and tags. The presenter is attached in init and
 * reports the user and venue ids through setupView. setupView fills the views from the shared
 * reservationInfo and starts a customer-info load. Pressing Complete copies the form back into
 * reservationInfo and starts a loader chain: tags update, then reservation update, then one
 * picture attach per new photo URL, then a status change, then the fragment pops itself. A single
 * shared TextWatcher is fired by every edit and click, and switches the bottom button from Back to
 * Complete.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentReservationsCompleteBinding;
import tech.lanbelix.mrblack.databinding.PayeeInfoItemBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.TagTO;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.FeedbackInfo;
import tech.lanbelix.mrblack.domain.models.PayInfoTO;
import tech.lanbelix.mrblack.domain.models.ReservationStatus;
import tech.lanbelix.mrblack.domain.models.SignatureTO;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.enums.PaymentMethodEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.reservation.AttachReservationPictureLoader;
import tech.lanbelix.mrblack.loaders.reservation.ChangeReservationStateLoader;
import tech.lanbelix.mrblack.loaders.reservation.UpdateReservationLoader;
import tech.lanbelix.mrblack.loaders.tags.UpdateReservationTagsLoader;
import tech.lanbelix.mrblack.loaders.users.CustomerInfoLoader;
import tech.lanbelix.mrblack.loaders.users.GuestInfoLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.TagsDragAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.imageSlider.SliderFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.tags.TagsAdditionFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.PhoneEditText;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.util.EmptyTextWatcher;

public class CompleteReservationFragment extends NetworkFragment<FragmentReservationsCompleteBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, CompleteReservationContract.View {

    public static final String RESERVATION_INFO_ARG = "rInfo";
    /**
     * Only the presence of this key in the arguments matters, whatever its value; extractArguments
     * then starts the bottom button in its Back state.
     */
    public static final String EDIT_MODE = "editMode";
    /**
     * Request code given to the image menu dialog through setTargetFragment; onActivityResult
     * handles results carrying this code and no other.
     */
    private static final int IMAGE_DIALOG_REQUEST_CODE = 25;

    /**
     * Loader ids are only keys for the switches in onCreateLoader and onLoadFinished; the order in
     * which the loaders run is set in onLoadFinished, not by these numbers.
     */
    private static final int LOADER_INDEX_UPDATE_TAGS = 202;
    private static final int LOADER_INDEX_SAVE_RESERVATION = 509284;
    private static final int LOADER_INDEX_UPDATE_STATE = 509286;
    /**
     * Assigned in setupView, so it is null before the presenter calls back.
     */
    private LoaderManager loaderManager;
    private static final int LOADER_INDEX_GET_CUSTOMER_INFO = 509282;
    /**
     * Set by setData before the view is set up; form handlers change it in place, and the loaders
     * send it. If it is still null, setupView leaves the screen.
     */
    private ReservationInfo reservationInfo;
    /**
     * Filled by the customer-info loader and null until that load succeeds; the use-existing-info
     * button checks for this.
     */
    private CustomerInfo guestInfo;
    private EventInfo eventInfo;
    /**
     * Read from the reservationsTabKey argument and left at 0 when that key is absent.
     */
    private int reservationsTab = 0;
    private FragmentManager fragmentManager;
    /**
     * Both date pickers share this calendar, so a picker opens on the date last picked in either
     * one.
     */
    private Calendar calendar;
    private CompleteReservationPresenter presenter;
    /**
     * Photo slot chosen in onPhotoClick that is waiting for the image dialog's result;
     * onActivityResult clears it once an image is placed.
     */
    private RoundedImageView selectedImageView = null;
    private Long venueId;
    private Long userId;
    /**
     * Queue of photo URLs added on this screen but not yet attached on the server. The attach
     * loader always sends the head, and onLoadFinished removes the head after each successful
     * attach.
     */
    private final List<String> attachedPhotosUrl = new ArrayList<>();
    private static final int LOADER_INDEX_ATTACH_PICTURE = 295177;
    /**
     * Starts as a do-nothing watcher. setupCompleteWatcher replaces it before fillFields attaches
     * it to views. Click lambdas read this field when they run, so they always see the current
     * watcher.
     */
    private TextWatcher completeButtonWatcher = new EmptyTextWatcher();

    public ReservationInfo getReservationInfo() {
        return reservationInfo;
    }

    @Override
    public FragmentReservationsCompleteBinding inflate(LayoutInflater layoutInflater) {
        return FragmentReservationsCompleteBinding.inflate(layoutInflater);
    }

    /**
     * The repository and presenter are built on every init. The presenter receives this view and
     * the raw arguments, and setupView is the contract callback through which the ids come back.
     */
    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new CompleteReservationPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupView(int userId, Long venueId) {
        // The contract supplies the user id as an int, which is widened to the Long field.
        this.userId = (long) userId;
        this.venueId = venueId;
        fragmentManager = getParentFragmentManager();
        loaderManager = getLoaderManager();
        calendar = Calendar.getInstance();
        // Runs before the null check so the button's initial mode comes from the arguments even
        // when the screen is about to be left.
        extractArguments();

        // Leaving here, before any loader is started, matters because onCreateLoader and
        // fillFields dereference reservationInfo.
        if (reservationInfo == null) {
            Log.d(getTag(), "Registration Info is lost");
            back();
            return;
        }
        // initLoader reuses a loader already registered under this id instead of creating a new
        // one.
        loaderManager.initLoader(LOADER_INDEX_GET_CUSTOMER_INFO, null, this);
        setupToolbar();
        // The watcher must be built before fillFields, which attaches the field's current value;
        // swapping these two calls would attach the do-nothing watcher.
        setupCompleteWatcher();
        fillFields();
        preparePayeeInfoGeneral();
        prepareButtons();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a detach that happens before init ever created the presenter.
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void onNetworkChanged(boolean isAvailable) {

    }

    /**
     * Has to be called before setupView runs. eventInfo may be null, and fillFields then shows a
     * fallback event name and hides the ticket icon.
     */
    public void setData(ReservationInfo info, EventInfo eventInfo) {
        reservationInfo = info;
        this.eventInfo = eventInfo;
    }

    /**
     * Only afterTextChanged acts, and it ignores its argument, so click handlers can fire it with
     * null to mean the form changed.
     */
    private void setupCompleteWatcher() {
        completeButtonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit or click that reaches here forces Complete mode, so an edit-mode
                // screen turns from Back into Complete after its first change.
                setupCompleteButton(true);
            }
        };
    }

    /**
     * No arguments, or arguments without EDIT_MODE, give Complete mode; arguments with EDIT_MODE
     * give Back until the user changes something.
     */
    private void extractArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            setupCompleteButton(true);
            return;
        }
        if (bundle.containsKey("reservationsTabKey")) {
            reservationsTab = bundle.getInt("reservationsTabKey", 0);
        }
        setupCompleteButton(!bundle.containsKey(CompleteReservationFragment.EDIT_MODE));
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        // Without a toolbar the screen keeps its default toolbar state and offers no toolbar back
        // action.
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.reservation_complete);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        // The toolbar takes a Kotlin function, so the lambda has to return Unit.INSTANCE.
        toolbar.actionLeft(() -> {
            back();
            return Unit.INSTANCE;
        });
    }

    private void fillFields() {
        // Joda's DateTime.parse reads an ISO date-time string and throws on text it cannot parse.
        DateTime dateTime = DateTime.parse(reservationInfo.getReservationDate());
        binding.dateText.setText(StringFormatter.formatDate(dateTime, DateFormatEnum.HEADER.toString()));
        if (eventInfo != null) {
            binding.eventName.setText(eventInfo.getName());
        } else {
            // With no event loaded, the name comes from the event id; for example, id 42 gives "No
            // name event #42".
            String eventName = "No name event #" + reservationInfo.getEventId().toString();
            binding.eventName.setText(eventName);
        }
        // The ticket icon shows only when event info exists and reports a tickets event.
        binding.eventTicketIcon.setVisibility(eventInfo != null && eventInfo.isTicketsEvent() ? View.VISIBLE : View.GONE);
        String clientName = "Client: " + reservationInfo.getGuestInfo().getFullName();
        binding.clientName.setText(clientName);
        String bookedBy = "Booked by: " + reservationInfo.getBookedBy().getFullName();
        binding.bookedBy.setText(bookedBy);
        fillAssigned();

        // Making sure a feedback object exists lets fillRating, the message read below and
        // completeReservation call getCompletionFeedback() without null checks.
        if (reservationInfo.getCompletionFeedback() == null) reservationInfo.setCompletionFeedback(new FeedbackInfo());

        fillRating();

        String message = reservationInfo.getCompletionFeedback().getMessage();
        // A null or empty saved message leaves the comment field with its layout content.
        if (message != null && !message.isEmpty()) {
            binding.comment.setText(reservationInfo.getCompletionFeedback().getMessage());
        }

        // The watcher is added after the text is set, so filling the field from saved data does
        // not switch the button.
        binding.comment.addTextChangedListener(completeButtonWatcher);
        redrawAttachedImagesPreview(reservationInfo.getPhotos());
        setupTagAdapter();
        // Place number 7 gives "Table #7 Spend"; a missing table or place number gives "Table #
        // Spend".
        String tableSpend = reservationInfo.getTableInfo() != null && reservationInfo.getTableInfo().getPlaceNumber() != null
                ? "Table #" + reservationInfo.getTableInfo().getPlaceNumber() + " Spend"
                : "Table # Spend";
        binding.tableSpendNumber.setText(tableSpend);
        // A null total shows as "0". The watcher is again added only after this initial fill.
        binding.totalEditText.setText(reservationInfo.getTotalSpent() != null ?
                reservationInfo.getTotalSpent().toString() :
                "0");
        binding.totalEditText.addTextChangedListener(completeButtonWatcher);
        // CASH and CREDIT each check one box and BOTH checks both; any other value, or null,
        // leaves both boxes as laid out.
        if (reservationInfo.getPaymentMethodEnum() != null) {
            switch (reservationInfo.getPaymentMethodEnum()) {
                case CASH:
                    binding.cashCB.setChecked(true);
                    break;
                case CREDIT:
                    binding.creditCB.setChecked(true);
                    break;
                case BOTH:
                    binding.cashCB.setChecked(true);
                    binding.creditCB.setChecked(true);
                    break;
            }
        }
        // Checkboxes have no text to watch, so their clicks fire the shared watcher by hand.
        binding.cashCB.setOnClickListener(v -> completeButtonWatcher.afterTextChanged(null));
        binding.creditCB.setOnClickListener(v -> completeButtonWatcher.afterTextChanged(null));
        fillSignatures();
        // Payees are filled last, after all other fields and their watchers are set up.
        fillPayees();
    }

    /**
     * Shows the reservation's tags as a list that cannot be dragged. If the arguments carry a list
     * under TagsAdditionFragment.TAGS_KEY, that list first replaces the reservation's tags.
     */
    private void setupTagAdapter() {
        final List<TagTO> tags;
        if (getArguments() != null && getArguments().containsKey(TagsAdditionFragment.TAGS_KEY)) {
            reservationInfo.setColoredTags(
                    getArguments().getParcelableArrayList(TagsAdditionFragment.TAGS_KEY)
            );
        }
        tags = reservationInfo.getColoredTags();
        // Every tag shown here is marked checked, whatever its earlier state.
        for (TagTO tag : tags) tag.setChecked(true);
        // A tag whose order index is null sorts last.
        Collections.sort(tags, (o1, o2) -> o1.getOrderIndex() == null || o2.getOrderIndex() == null
                ? (o1.getOrderIndex() == null ? (o2.getOrderIndex() == null ? 0 : 1) : -1)
                : (o1.getOrderIndex().compareTo(o2.getOrderIndex())));
        // For example, tags with order indexes 3, null and 1 end up in the order 1, 3, null before
        // they reach the adapter.
        TagsDragAdapter tagsDragAdapter = new TagsDragAdapter(true);
        binding.layoutTags.setDragAdapter(tagsDragAdapter);
        // Dragging is turned off, so the tags here are shown in sorted order and cannot be
        // reordered.
        binding.layoutTags.setDraggable(false);
        binding.layoutTags.getDragItemManager().replaceAll(tags);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_DIALOG_REQUEST_CODE) {
            // The dialog returns the picked image as a Bitmap extra named "image" and its uploaded
            // location as a String extra named "url".
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("image");
            if (imageBitmap != null && selectedImageView != null) {
                // A slot with no drawable is the trailing blank slot. Filling it appends a new
                // blank slot, while replacing an image in a filled slot adds none.
                boolean emptySlot = selectedImageView.getDrawable() == null;
                selectedImageView.setImageBitmap(imageBitmap);
                // From now on, tapping this slot opens the slider instead of the picker.
                selectedImageView.setOnClickListener(this::onAttachedPhotoClick);
                String newPhotoUrl = data.getStringExtra("url");
                // The URL goes both into the reservation's photo list, for saving and the slider,
                // and into the attach queue sent after the reservation update.
                reservationInfo.addPhoto(newPhotoUrl);
                attachedPhotosUrl.add(newPhotoUrl);
                selectedImageView = null;
                if (emptySlot) createAndAttachImageView();
                binding.imageLayout.invalidate();
                setupCompleteButton(true);
            }
        }
    }

    /**
     * Adds one preview view per non-empty URL in list order. A null or empty list adds nothing,
     * and empty URLs are skipped without taking an index.
     */
    public void redrawAttachedImagesPreview(List<String> attachedPhotos) {
        if (attachedPhotos == null || attachedPhotos.isEmpty()) return;
        int index = 0;
        for (String photoUrl : attachedPhotos) {
            if (StringUtils.isNotEmpty(photoUrl)) {
                ImageView imageView = (ImageView) LayoutInflater.from(requireActivity()).inflate(R.layout.image_photo, binding.imageLayout, false);
                imageView.setId(View.generateViewId());
                imageView.setOnClickListener(this::onAttachedPhotoClick);
                // Each photo is inserted after the previous one, so the stored order is kept on screen.
                // [a, b, c] shows as a, b, c, ahead of the existing children.
                binding.imageLayout.addView(imageView, index++);
                ViewKt.load(imageView, photoUrl, null, null, null, true);
            }
        }
    }

    private void createAndAttachImageView() {
        // The new slot is appended after all existing children and uses the picker handler, so
        // tapping it adds a photo rather than opening the slider.
        View imageView = LayoutInflater.from(requireActivity()).inflate(R.layout.image_photo, binding.imageLayout, false);
        imageView.setId(View.generateViewId());
        imageView.setOnClickListener(this::onPhotoClick);
        binding.imageLayout.addView(imageView);
    }

    /**
     * Joins staff names with ", "; for example, two staff named A and B give "Assigned Staff: A,
     * B". With no staff, the label keeps its layout text.
     */
    private void fillAssigned() {
        List<StaffAssignment> assignments = reservationInfo.getStaff();
        List<String> resultList = new ArrayList<>();
        for (StaffAssignment staffAssignment : assignments) {
            resultList.add(staffAssignment.getName());
        }
        if (resultList.size() > 0) {
            String assignedStaff = "Assigned Staff: " + TextUtils.join(", ", resultList);
            binding.assignedStaff.setText(assignedStaff);
        }
    }

    private void fillRating() {
        FeedbackInfo completionFeedback = reservationInfo.getCompletionFeedback();
        if (completionFeedback != null) fillRating(completionFeedback.getRating());
    }

    /**
     * The cases fall through: 5 fills stars 5 down to 1 and stops at the break after star 1, so
     * rating n fills stars 1 to n. For example, 3 fills stars 3, 2 and 1 and stores 3. Case 0
     * empties all five stars. The default case, though written first, is only reached for values
     * outside 0 to 5, which are stored without touching any star. Filling never empties higher
     * stars, so callers clear first with 0.
     */
    private void fillRating(Integer rating) {
        if (rating == null) return;
        switch (rating) {
            default:
                reservationInfo.getCompletionFeedback().setRating(rating);
                return;
            case 5:
                binding.rateStar5.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 4:
                binding.rateStar4.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 3:
                binding.rateStar3.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 2:
                binding.rateStar2.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 1:
                binding.rateStar1.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
                break;
            case 0:
                binding.rateStar5.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar4.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar3.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar2.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar1.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
        }
        reservationInfo.getCompletionFeedback().setRating(rating);
    }

    /**
     * Lays the signature images out row by row across the grid's columns, and does nothing when
     * there are no signatures.
     */
    private void fillSignatures() {
        List<SignatureTO> signatures = reservationInfo.getSignatures();
        if (signatures == null || signatures.isEmpty()) return;

        binding.signaturesLL.setVisibility(View.VISIBLE);
        int column = 0;
        int row = 0;
        int childNumber = 0;
        for (SignatureTO signatureTO : signatures) {
            ImageView imageView = new ImageView(requireActivity());
            ViewKt.load(imageView, signatureTO.getUrl(), null, null, null, true);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Display size is read once per signature, inside the loop.
            Display display = requireActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // Each cell is as wide as the screen divided by the column count and half as tall; a
            // 1080-pixel screen with 3 columns gives 360 by 180 cells.
            int elementSize = point.x / binding.signaturesGL.getColumnCount();
            params.height = elementSize / 2;
            params.width = elementSize;
            params.rightMargin = 5;
            params.topMargin = 5;
            params.setGravity(Gravity.CENTER);
            params.columnSpec = GridLayout.spec(column);
            params.rowSpec = GridLayout.spec(row);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // childNumber equals the number of images added so far, so each new image goes after
            // the previous ones.
            binding.signaturesGL.addView(imageView, childNumber);

            childNumber++;
            column++;
            // Wrapping at the column count fills the grid row by row; with 3 columns, the fourth
            // signature lands at column 0, row 1.
            if (column == binding.signaturesGL.getColumnCount()) {
                column = 0;
                row++;
            }
        }
    }

    /**
     * The first payee goes into the general form and each later payee gets its own item view. Null
     * values show as empty text. When the payee list is null or empty, the general form keeps its
     * layout content and gets no watchers.
     */
    private void fillPayees() {
        List<PayInfoTO> payees = reservationInfo.getPayees();
        if (payees == null || payees.isEmpty()) return;

        PayInfoTO payeeInfo = payees.get(0);
        binding.payeeInfoGeneral.payeeId.setText(payeeInfo.getId() == null ? "" : payeeInfo.getId().toString());
        binding.payeeInfoGeneral.firstName.setText(payeeInfo.getFirstName() == null ? "" : payeeInfo.getFirstName());
        binding.payeeInfoGeneral.lastName.setText(payeeInfo.getLastName() == null ? "" : payeeInfo.getLastName());
        binding.payeeInfoGeneral.phone.setText(payeeInfo.getPhoneNumber() == null ? "" : payeeInfo.getPhoneNumber());
        binding.payeeInfoGeneral.address.setText(payeeInfo.getAddress() == null ? "" : payeeInfo.getAddress());
        binding.payeeInfoGeneral.unit.setText(payeeInfo.getUnit() == null ? "" : payeeInfo.getUnit());
        binding.payeeInfoGeneral.city.setText(payeeInfo.getCity() == null ? "" : payeeInfo.getCity());
        binding.payeeInfoGeneral.state.setText(payeeInfo.getState() == null ? "" : payeeInfo.getState());
        binding.payeeInfoGeneral.country.setText(payeeInfo.getCountry() == null ? "" : payeeInfo.getCountry());
        binding.payeeInfoGeneral.postalCode.setText(payeeInfo.getPostalCode() == null ? "" : payeeInfo.getPostalCode());
        binding.payeeInfoGeneral.email.setText(payeeInfo.getEmail() == null ? "" : payeeInfo.getEmail());
        binding.payeeInfoGeneral.companyName.setText(payeeInfo.getCompanyName() == null ? "" : payeeInfo.getCompanyName());
        binding.payeeInfoGeneral.dob.setText(payeeInfo.getDateOfBirth() == null ? "" : payeeInfo.getDateOfBirth());
        // Watchers are attached after the values are set, so loading saved payees does not count
        // as an edit.
        binding.payeeInfoGeneral.payeeId.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.firstName.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.lastName.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.phone.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.address.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.unit.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.city.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.state.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.country.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.postalCode.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.email.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.companyName.addTextChangedListener(completeButtonWatcher);
        binding.payeeInfoGeneral.dob.addTextChangedListener(completeButtonWatcher);
        for (int i = 1; i < payees.size(); i++) {
            PayInfoTO payInfo = payees.get(i);
            View payeeViewItem = PayeeInfoItemBinding.inflate(this.getLayoutInflater()).getRoot();
            payeeViewItem.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.chartLineDarkBlue));
            // The number comes from the current child count, so with two items already listed, the
            // new title is "Payee 3 info".
            final String payeeName = "Payee " + (binding.payeeInfoList.getChildCount() + 1) + " info";
            ((TextView) payeeViewItem.findViewById(R.id.payee_title)).setText(payeeName);
            payeeViewItem.findViewById(R.id.use_existing_info_button).setVisibility(View.GONE);
            ImageButton trashBtn = payeeViewItem.findViewById(R.id.trash_button);
            trashBtn.setVisibility(View.VISIBLE);
            trashBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing an item drops that payee from what completeReservation collects and
                    // counts as an edit.
                    binding.payeeInfoList.removeView(payeeViewItem);
                    completeButtonWatcher.afterTextChanged(null);
                }
            });
            binding.payeeInfoList.addView(payeeViewItem);
            binding.payeeInfoList.invalidate();
            // The item is filled after it is added, and the text watcher is not attached to its
            // fields.
            fillPayeeInfo(payeeViewItem, payInfo);
        }
    }

    /**
     * Looks up each field by its id inside one payee item view and shows null values as empty
     * text.
     */
    private void fillPayeeInfo(View view, PayInfoTO payInfo) {
        TextView payeeId = view.findViewById(R.id.payeeId);
        TextInputEditText firstName = view.findViewById(R.id.first_name);
        TextInputEditText lastName = view.findViewById(R.id.last_name);
        PhoneEditText phone = view.findViewById(R.id.phone);
        TextInputEditText address = view.findViewById(R.id.address);
        TextInputEditText unit = view.findViewById(R.id.unit);
        TextInputEditText city = view.findViewById(R.id.city);
        TextInputEditText state = view.findViewById(R.id.state);
        TextInputEditText country = view.findViewById(R.id.country);
        TextInputEditText postalCode = view.findViewById(R.id.postal_code);
        TextInputEditText email = view.findViewById(R.id.email);
        TextInputEditText companyName = view.findViewById(R.id.company_name);
        TextInputEditText dob = view.findViewById(R.id.dob);

        payeeId.setText(payInfo.getId() == null ? "" : payInfo.getId().toString());
        firstName.setText(payInfo.getFirstName() == null ? "" : payInfo.getFirstName());
        lastName.setText(payInfo.getLastName() == null ? "" : payInfo.getLastName());
        phone.setText(payInfo.getPhoneNumber() == null ? "" : payInfo.getPhoneNumber());
        address.setText(payInfo.getAddress() == null ? "" : payInfo.getAddress());
        unit.setText(payInfo.getUnit() == null ? "" : payInfo.getUnit());
        city.setText(payInfo.getCity() == null ? "" : payInfo.getCity());
        state.setText(payInfo.getState() == null ? "" : payInfo.getState());
        country.setText(payInfo.getCountry() == null ? "" : payInfo.getCountry());
        postalCode.setText(payInfo.getPostalCode() == null ? "" : payInfo.getPostalCode());
        email.setText(payInfo.getEmail() == null ? "" : payInfo.getEmail());
        companyName.setText(payInfo.getCompanyName() == null ? "" : payInfo.getCompanyName());
        dob.setText(payInfo.getDateOfBirth() == null ? "" : payInfo.getDateOfBirth());
    }

    /**
     * Wires the general payee form: a date picker for date of birth and a button that copies the
     * guest's details.
     */
    private void preparePayeeInfoGeneral() {
        binding.payeeInfoGeneral.dob.setOnClickListener(v -> {
            DatePickerDialog.OnDateSetListener dateSetListener = (DatePicker datePicker, int year,
                                                                  int month, int day) -> {
                // DatePicker months are zero-based, like Calendar's, so the month goes in
                // unchanged. Year 1990, month 0 and day 5 format as "1990-01-05", and Locale.US
                // keeps the digits ASCII.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                final String dateFormat = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                binding.payeeInfoGeneral.dob.setText(sdf.format(calendar.getTime()));
            };

            new DatePickerDialog(requireActivity(), android.R.style.Theme_Holo_Dialog, dateSetListener, calendar
                    .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        binding.payeeInfoGeneral.useExistingInfoButton.setOnClickListener(v -> {
            // The guest's first name is set even before customer info has loaded; the full contact
            // copy below runs only after a successful load.
            binding.payeeInfoGeneral.firstName.setText(reservationInfo.getGuestInfo().getFirstName());
            if (guestInfo == null) return;
            // This local variable hides the field of the same name and holds the loaded customer's
            // contact record.
            PayInfoTO guestInfo = this.guestInfo.getContactInfo();
            binding.payeeInfoGeneral.payeeId.setText(String.valueOf(guestInfo.getId()));
            binding.payeeInfoGeneral.firstName.setText(guestInfo.getFirstName());
            binding.payeeInfoGeneral.lastName.setText(guestInfo.getLastName());
            binding.payeeInfoGeneral.phone.setText(guestInfo.getPhoneNumber());
            binding.payeeInfoGeneral.address.setText(guestInfo.getAddress());
            binding.payeeInfoGeneral.unit.setText(guestInfo.getUnit());
            binding.payeeInfoGeneral.city.setText(guestInfo.getCity());
            binding.payeeInfoGeneral.state.setText(guestInfo.getState());
            binding.payeeInfoGeneral.country.setText(guestInfo.getCountry());
            binding.payeeInfoGeneral.postalCode.setText(guestInfo.getPostalCode());
            binding.payeeInfoGeneral.email.setText(guestInfo.getEmail());
            binding.payeeInfoGeneral.companyName.setText(guestInfo.getCompanyName());
            binding.payeeInfoGeneral.dob.setText(guestInfo.getDateOfBirth());
        });
    }

    private void prepareButtons() {
        // The runnable posted earlier by setupCompleteButton runs after this call and sets its own
        // listener, so the button's final behaviour follows its Complete or Back mode.
        binding.completeButton.setOnClickListener(v -> completeReservation());
        binding.newPayeeInfoButton.setOnClickListener(v -> {
            // Adds an empty payee item; its fields get no text watcher, and its trash button
            // removes it without firing the watcher.
            View payeeViewItem = PayeeInfoItemBinding.inflate(this.getLayoutInflater()).getRoot();
            payeeViewItem.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.chartLineDarkBlue));
            final String payeeName = "Payee " + (binding.payeeInfoList.getChildCount() + 1) + " info";
            ((TextView) payeeViewItem.findViewById(R.id.payee_title)).setText(payeeName);
            payeeViewItem.findViewById(R.id.use_existing_info_button).setVisibility(View.GONE);
            ImageButton trashBtn = payeeViewItem.findViewById(R.id.trash_button);
            trashBtn.setVisibility(View.VISIBLE);
            trashBtn.setOnClickListener(view -> binding.payeeInfoList.removeView(payeeViewItem));
            TextInputEditText dob = payeeViewItem.findViewById(R.id.dob);
            // Turning focus off makes a tap open the date picker instead of the keyboard.
            dob.setFocusable(false);
            dob.setOnClickListener(view -> {
                DatePickerDialog.OnDateSetListener dateSetListener = (DatePicker datePicker, int year,
                                                                      int month, int day) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    final String dateFormat = "yyyy-MM-dd";
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
                    dob.setText(sdf.format(calendar.getTime()));
                };

                new DatePickerDialog(requireActivity(), android.R.style.Theme_Holo_Dialog, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            });
            binding.payeeInfoList.addView(payeeViewItem);
            binding.payeeInfoList.invalidate();
        });

        // All five stars share one handler, which tells them apart by identity.
        binding.rateStar1.setOnClickListener(this::onRateClick);
        binding.rateStar2.setOnClickListener(this::onRateClick);
        binding.rateStar3.setOnClickListener(this::onRateClick);
        binding.rateStar4.setOnClickListener(this::onRateClick);
        binding.rateStar5.setOnClickListener(this::onRateClick);

        binding.addTag.setOnClickListener(v -> {
            // The tags screen is opened with the current tags. setupTagAdapter reads any
            // replacement list under TagsAdditionFragment.TAGS_KEY from this fragment's arguments.
            TagsAdditionFragment fragment = TagsAdditionFragment.Companion.newInstance(reservationInfo.getColoredTags());
            ExtensionKt.changeFragment(fragmentManager, fragment);
            completeButtonWatcher.afterTextChanged(null);
        });
        // The layout's built-in photo slot starts as the blank slot that opens the picker.
        binding.imgPhoto.getRoot().setOnClickListener(this::onPhotoClick);
    }

    /**
     * Ignores views that are not rounded image views. A view is recorded as the selected slot only
     * when it is a direct child of the photo layout, but the image menu opens either way.
     */
    private void onPhotoClick(View view) {
        if (!(view instanceof RoundedImageView)) return;

        for (int i = 0; i < binding.imageLayout.getChildCount(); i++) {
            if (binding.imageLayout.getChildAt(i).equals(view)) {
                selectedImageView = (RoundedImageView) view;
                break;
            }
        }

        ImageLoadMenuFragment imageLoadDialogFragment = new ImageLoadMenuFragment();
        // The target fragment and request code send the dialog's result to onActivityResult here.
        imageLoadDialogFragment.setTargetFragment(CompleteReservationFragment.this, IMAGE_DIALOG_REQUEST_CODE);
        imageLoadDialogFragment.show(fragmentManager, imageLoadDialogFragment.getTag());
    }

    /**
     * Opens the slider on the tapped photo with deleting enabled for this reservation, and counts
     * the tap as an edit.
     */
    private void onAttachedPhotoClick(View view) {
        SliderFragment fragment = new SliderFragment();
        fragment.setImagesWithUrls(reservationInfo.getPhotos());
        fragment.isDeleteAbility(reservationInfo.getId());
        // Saved photos are inserted at the front in list order, so child index i matches
        // getPhotos().get(i) when no empty URL was skipped.
        fragment.setPosition(((LinearLayout) (view.getParent())).indexOfChild(view));

        ExtensionKt.changeFragment(fragmentManager, fragment);
        completeButtonWatcher.afterTextChanged(null);
    }

    /**
     * Clears all stars first, because filling never empties stars; tapping star 3 after star 5
     * therefore leaves stars 1 to 3 full and 4 to 5 empty.
     */
    private void onRateClick(View view) {
        fillRating(0);
        if (view.equals(binding.rateStar1)) {
            fillRating(1);
        } else if (view.equals(binding.rateStar2)) {
            fillRating(2);
        } else if (view.equals(binding.rateStar3)) {
            fillRating(3);
        } else if (view.equals(binding.rateStar4)) {
            fillRating(4);
        } else if (view.equals(binding.rateStar5)) {
            fillRating(5);
        }

        completeButtonWatcher.afterTextChanged(null);
    }

    /**
     * Writes the form into reservationInfo, then starts the save chain. The status is set to
     * COMPLETED in memory first, so the state-change loader later sends that name.
     */
    private void completeReservation() {
        reservationInfo.setResoStatus(ReservationStatus.COMPLETED);
        reservationInfo.getCompletionFeedback().setMessage(binding.comment.getText().toString());
        String totalSpent = binding.totalEditText.getText().toString();
        // An empty total field is saved as 0; any other text is parsed as an int.
        reservationInfo.setTotalSpent(totalSpent.isEmpty() ? 0 : Integer.parseInt(totalSpent));

        // Exactly one of these four checks matches, so the payment method is always set: CASH,
        // CREDIT, BOTH or NONE.
        if (binding.cashCB.isChecked() && !binding.creditCB.isChecked())
            reservationInfo.setPaymentMethod(PaymentMethodEnum.CASH);
        if (!binding.cashCB.isChecked() && binding.creditCB.isChecked())
            reservationInfo.setPaymentMethod(PaymentMethodEnum.CREDIT);
        if (binding.cashCB.isChecked() && binding.creditCB.isChecked())
            reservationInfo.setPaymentMethod(PaymentMethodEnum.BOTH);
        if (!binding.cashCB.isChecked() && !binding.creditCB.isChecked())
            reservationInfo.setPaymentMethod(PaymentMethodEnum.NONE);

        List<PayInfoTO> payments = new ArrayList<>();
        // Builds the payee list from every item view in the payee list layout, in on-screen order.
        for (int i = 0; i < binding.payeeInfoList.getChildCount(); i++) {
            View payeeView = binding.payeeInfoList.getChildAt(i);
            PayInfoTO payInfo = new PayInfoTO();
            payInfo.setFirstName(((TextInputEditText) payeeView.findViewById(R.id.first_name)).getText().toString());
            payInfo.setPhoneNumber(((PhoneEditText) payeeView.findViewById(R.id.phone)).getPhone());
            // An item with both first name and phone empty is skipped, so a blank added item is
            // not saved.
            if (payInfo.getFirstName().isEmpty() && payInfo.getPhoneNumber().isEmpty()) continue;
            String payeeId = ((TextView) payeeView.findViewById(R.id.payeeId)).getText().toString();
            // An empty id field leaves the id unset, so that payee goes out without an id.
            if (!payeeId.isEmpty()) payInfo.setId(Long.valueOf(payeeId));
            payInfo.setLastName(((TextInputEditText) payeeView.findViewById(R.id.last_name)).getText().toString());
            payInfo.setAddress(((TextInputEditText) payeeView.findViewById(R.id.address)).getText().toString());
            payInfo.setUnit(((TextInputEditText) payeeView.findViewById(R.id.unit)).getText().toString());
            payInfo.setCity(((TextInputEditText) payeeView.findViewById(R.id.city)).getText().toString());
            payInfo.setState(((TextInputEditText) payeeView.findViewById(R.id.state)).getText().toString());
            payInfo.setCountry(((TextInputEditText) payeeView.findViewById(R.id.country)).getText().toString());
            payInfo.setPostalCode(((TextInputEditText) payeeView.findViewById(R.id.postal_code)).getText().toString());
            payInfo.setEmail(((TextInputEditText) payeeView.findViewById(R.id.email)).getText().toString());
            payInfo.setCompanyName(((TextInputEditText) payeeView.findViewById(R.id.company_name)).getText().toString());
            payInfo.setDateOfBirth(((TextInputEditText) payeeView.findViewById(R.id.dob)).getText().toString());
            payments.add(payInfo);
        }
        // The collected list replaces the reservation's payees entirely, so a removed item is gone
        // from the saved data.
        reservationInfo.setPayees(payments);
        // restartLoader always builds a fresh loader, even when one with this id already exists.
        // Tags are saved first, and onLoadFinished moves the chain on.
        loaderManager.restartLoader(LOADER_INDEX_UPDATE_TAGS, null, this);
    }

    private void back() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Shows the progress dialog for every loader, then builds the one matching the id; the dialog
     * stays up until onLoadFinished stops it or no request will be made.
     */
    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle bundle) {
        ProgressDialogManager.startProgress(mainActivity);
        switch (id) {
            case LOADER_INDEX_GET_CUSTOMER_INFO: {
                // A guest-info id is preferred over a customer id. When neither is set, a bare
                // Loader is returned that never delivers, so the progress dialog is stopped here.
                if (reservationInfo.getGuestInfo().getGuestInfoId() != null) {
                    return new GuestInfoLoader(mainActivity, reservationInfo.getGuestInfo().getGuestInfoId(), venueId);
                } else if (reservationInfo.getGuestInfo().getId() != null) {
                    return new CustomerInfoLoader(mainActivity, reservationInfo.getGuestInfo().getId(), venueId);
                } else {
                    ProgressDialogManager.stopProgress();
                    return new Loader<>(requireContext());
                }
            }
            case LOADER_INDEX_SAVE_RESERVATION:
                // The update sends the whole reservation, including the payees, payment method,
                // total and feedback written by completeReservation.
                return new UpdateReservationLoader(mainActivity, reservationInfo);

            case LOADER_INDEX_UPDATE_STATE:
                // The status name is sent as text, for example "COMPLETED".
                return new ChangeReservationStateLoader(mainActivity,
                        reservationInfo.getId(),
                        reservationInfo.getResoStatus().name(), "");
            case LOADER_INDEX_UPDATE_TAGS:
                return new UpdateReservationTagsLoader(
                        mainActivity,
                        reservationInfo.getId(),
                        reservationInfo.getVenueId(),
                        reservationInfo.getColoredTags()
                );
            case LOADER_INDEX_ATTACH_PICTURE: {
                // Always sends the head of the queue; onLoadFinished removes it after a successful
                // attach.
                return new AttachReservationPictureLoader(mainActivity, reservationInfo.getId(), attachedPhotosUrl.get(0));
            }
            default:
                return new Loader<>(requireContext());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> baseResponse) {
        // The loader is destroyed as soon as it delivers, so the same id can be started again and
        // a finished result is not delivered twice.
        final int loaderId = loader.getId();
        loaderManager.destroyLoader(loaderId);

        // A failed step stops the chain and shows the error. The photo queue keeps whatever was
        // not attached, so a later Complete starts again from the tags update.
        if (!baseResponse.isSuccess()) {
            ProgressDialogManager.stopProgress();
            ErrorManager.onError(baseResponse, getTag(), requireActivity());
            return;
        }

        // With two new photos, the chain runs: tags update, reservation update, attach the first,
        // attach the second, status change, back. The progress dialog stays up until the status
        // change, customer info or an error stops it.
        switch (loaderId) {
            case LOADER_INDEX_GET_CUSTOMER_INFO: {
                ProgressDialogManager.stopProgress();
                // The stored value lets the use-existing-info button copy the guest's contact
                // details.
                guestInfo = (CustomerInfo) baseResponse.getObj();
                break;
            }
            case LOADER_INDEX_SAVE_RESERVATION: {
                // Pictures are attached only after the reservation itself is saved; with none
                // queued, the chain goes straight to the status change.
                if (!attachedPhotosUrl.isEmpty()) {
                    loaderManager.restartLoader(LOADER_INDEX_ATTACH_PICTURE, null, this);
                } else {
                    loaderManager.restartLoader(LOADER_INDEX_UPDATE_STATE, null, this);
                }
                break;
            }
            case LOADER_INDEX_UPDATE_STATE:
                ProgressDialogManager.stopProgress();
                back();
                break;
            case LOADER_INDEX_UPDATE_TAGS:
                loaderManager.restartLoader(LOADER_INDEX_SAVE_RESERVATION, null, this);
                break;
            case LOADER_INDEX_ATTACH_PICTURE:
                // The head is dropped only after its attach succeeded; the next head is sent until
                // the queue is empty.
                attachedPhotosUrl.remove(0);
                if (!attachedPhotosUrl.isEmpty()) {
                    loaderManager.restartLoader(LOADER_INDEX_ATTACH_PICTURE, null, this);
                } else {
                    loaderManager.restartLoader(LOADER_INDEX_UPDATE_STATE, null, this);
                }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    /**
     * Sets the bottom button's look, label and action in one posted runnable, so it runs after the
     * current work on the main thread. Each call replaces the previous click listener, and the
     * listener keeps the mode this call was given.
     */
    private void setupCompleteButton(final boolean showComplete) {
        binding.completeButton.post(() -> {
            binding.completeButton.setActivated(showComplete);
            binding.completeButton.setText(showComplete ? "Complete Reservation" : "Back");
            binding.completeButton.setOnClickListener(v -> {
                if (showComplete) {
                    completeReservation();
                } else {
                    back();
                }
            });
        });
    }
}
