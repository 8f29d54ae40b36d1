/*
 * Binds guest-book customers into RecyclerView rows from a list that the caller keeps and grows.
 * Rows are inflated with the activity's inflater and get a touch highlighter once, when they are
 * created. Each bind loads the photo through Picasso or sets the default avatar, and fills the
 * name, rating, first and last visit, spend and visit counters, using zero or "No" where a value
 * is missing. A tap on a row sends that row's customer to the listener.
 */
package tech.lanbelix.mrblack.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.CustomersListItemBinding;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;

/**
 * Customers of the guest book (customers_list_item), shown from the caller's live list: the
 * caller appends pages to it and notifies. A tap on a row hands that customer to the listener.
 */
public class CustomerRecyclerListAdapter extends RecyclerView.Adapter<CustomerRecyclerListAdapter.ViewHolder> {

    /**
     * Same list object the caller holds; getItemCount reads its size, so appended pages appear
     * once the caller notifies.
     */
    private final List<VisitorInfo> customers;
    private final Activity activity;
    private final OnCustomerClickListener listener;

    public CustomerRecyclerListAdapter(List<VisitorInfo> customers, Activity activity, OnCustomerClickListener listener) {
        this.customers = customers;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomersListItemBinding binding = CustomersListItemBinding.inflate(LayoutInflater.from(activity), parent, false);
        // Done at creation rather than at bind, so a recycled row gets the highlighter only once.
        TouchUtil.setHighlighter(binding.getRoot());
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisitorInfo customer = customers.get(position);
        CustomersListItemBinding binding = holder.binding;
        // Blank or missing photos fall back to the default avatar.
        if (StringUtils.isNotBlank(customer.getUserpic())) {
            // fit() sizes the image to the view and centerCrop fills it; the default avatar shows
            // while the image loads and when the load fails.
            Picasso.with(activity).load(customer.getUserpic()).fit().centerCrop()
                    .error(R.drawable.ava2x).placeholder(R.drawable.ava2x).into(binding.firstBookedByPhoto.getRoot());
        } else {
            // Without this reset a recycled row could keep the previous customer's photo.
            binding.firstBookedByPhoto.getRoot().setImageResource(R.drawable.ava2x);
        }
        binding.nameTxt.setText(customer.getFullName());
        // A missing rating gives zero stars and a zero counter instead of failing on unboxing.
        float rating = customer.getRating() == null ? 0 : customer.getRating();
        binding.ratingBar.setRating(rating);
        binding.ratingCounterTxt.setText(String.valueOf(customer.getRating() == null ? 0 : customer.getRating()));
        // defaultIfBlank turns a null, empty or whitespace-only date into "No", e.g. "First: No".
        binding.firstVisitsTxt.setText("First: " + StringUtils.defaultIfBlank(customer.getFirstVisitDate(), "No"));
        binding.lastVisitsTxt.setText("Last: " + StringUtils.defaultIfBlank(customer.getLastVisitDate(), "No"));
        // The amounts print as whole numbers with no decimals, e.g. "Total: $0" when the value is
        // absent.
        binding.totalSpendTxt.setText("Total: $" + valueOrZero(customer.getTotalSpent()));
        binding.avgSpendTxt.setText("Avg: $" + valueOrZero(customer.getAvgSpent()));
        binding.visitsTxt.setText("Visits: " + valueOrZero(customer.getTotalVisits()));
        binding.bsTxt.setText("BS: " + valueOrZero(customer.getBsVisits()));
        binding.glTxt.setText("GL: " + valueOrZero(customer.getGlVisits()));
        // Captures this bind's customer, so a recycled row reports whoever it shows now.
        binding.getRoot().setOnClickListener(v -> listener.onCustomerClick(customer));
    }

    /**
     * Avoids the NullPointerException that unboxing a null Integer into an int would throw.
     */
    private static int valueOrZero(Integer value) {
        return value == null ? 0 : value;
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public interface OnCustomerClickListener {
        void onCustomerClick(VisitorInfo customer);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomersListItemBinding binding;

        ViewHolder(CustomersListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
