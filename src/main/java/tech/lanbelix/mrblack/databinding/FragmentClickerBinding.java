/*
 * Binds the fragment_clicker layout's thirty required child views into typed final fields so
 * callers can reach them without their own lookups. Control runs from either inflate overload
 * through bind to the private constructor. bind resolves every id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find. The
 * root must be a LinearLayout. Each field is set once in the constructor, so a binding stays tied
 * to the one view tree it was built from, and inflating again yields new views and a new binding.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Holds the root plus one reference per required child view, each typed to the class that bind
 * expects under its id; an instance only exists after bind has found all thirty children.
 */
public final class FragmentClickerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as LinearLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child fields are public and final, so callers can change what a view shows but cannot repoint
   * a field at another view after bind.
   */
  @NonNull
  public final TextView capacityTotalTextId;

  @NonNull
  public final TextView capacityTotalTextIdFake;

  /**
   * Only a view of class Spinner (or a subclass) under this id passes bind; any other widget class
   * fails at the assignment there rather than at the null check.
   */
  @NonNull
  public final Spinner clickerTypeSpinnerId;

  @NonNull
  public final TextView counterInMen;

  @NonNull
  public final TextView counterInWomen;

  @NonNull
  public final TextView counterOutMen;

  @NonNull
  public final TextView counterOutWomen;

  @NonNull
  public final ImageView counterOvalId;

  @NonNull
  public final TextView counterOvalTextId;

  @NonNull
  public final ImageButton manDecId;

  @NonNull
  public final ImageButton manIncId;

  @NonNull
  public final TextView menTotalTextId;

  @NonNull
  public final TextView menTotalTextIdFake;

  /**
   * Although it is a container rather than a widget, bind requires it exactly as strictly as the
   * other children, so removing it from the layout breaks every bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ImageView totalCapacityOvalId;

  @NonNull
  public final TextView totalCapacityTextPercentId;

  @NonNull
  public final TextView totalCapacityTextPercentIdFake;

  @NonNull
  public final ImageView totalManOvalId;

  @NonNull
  public final TextView totalMenTextPercentId;

  @NonNull
  public final TextView totalMenTextPercentIdFake;

  @NonNull
  public final TextView totalTextId;

  @NonNull
  public final TextView totalTextIdFake;

  @NonNull
  public final ImageView totalWomenOvalId;

  @NonNull
  public final TextView totalWomenTextPercentId;

  @NonNull
  public final TextView totalWomenTextPercentIdFake;

  @NonNull
  public final TextView venueCapacity;

  @NonNull
  public final ImageButton womanDecId;

  @NonNull
  public final ImageButton womanIncId;

  @NonNull
  public final TextView womenTotalTextId;

  @NonNull
  public final TextView womenTotalTextIdFake;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor itself checks nothing and just stores the references.
   */
  private FragmentClickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView capacityTotalTextId, @NonNull TextView capacityTotalTextIdFake,
      @NonNull Spinner clickerTypeSpinnerId, @NonNull TextView counterInMen,
      @NonNull TextView counterInWomen, @NonNull TextView counterOutMen,
      @NonNull TextView counterOutWomen, @NonNull ImageView counterOvalId,
      @NonNull TextView counterOvalTextId, @NonNull ImageButton manDecId,
      @NonNull ImageButton manIncId, @NonNull TextView menTotalTextId,
      @NonNull TextView menTotalTextIdFake, @NonNull RelativeLayout relativeLayout4,
      @NonNull ImageView totalCapacityOvalId, @NonNull TextView totalCapacityTextPercentId,
      @NonNull TextView totalCapacityTextPercentIdFake, @NonNull ImageView totalManOvalId,
      @NonNull TextView totalMenTextPercentId, @NonNull TextView totalMenTextPercentIdFake,
      @NonNull TextView totalTextId, @NonNull TextView totalTextIdFake,
      @NonNull ImageView totalWomenOvalId, @NonNull TextView totalWomenTextPercentId,
      @NonNull TextView totalWomenTextPercentIdFake, @NonNull TextView venueCapacity,
      @NonNull ImageButton womanDecId, @NonNull ImageButton womanIncId,
      @NonNull TextView womenTotalTextId, @NonNull TextView womenTotalTextIdFake) {
    this.rootView = rootView;
    this.capacityTotalTextId = capacityTotalTextId;
    this.capacityTotalTextIdFake = capacityTotalTextIdFake;
    this.clickerTypeSpinnerId = clickerTypeSpinnerId;
    this.counterInMen = counterInMen;
    this.counterInWomen = counterInWomen;
    this.counterOutMen = counterOutMen;
    this.counterOutWomen = counterOutWomen;
    this.counterOvalId = counterOvalId;
    this.counterOvalTextId = counterOvalTextId;
    this.manDecId = manDecId;
    this.manIncId = manIncId;
    this.menTotalTextId = menTotalTextId;
    this.menTotalTextIdFake = menTotalTextIdFake;
    this.relativeLayout4 = relativeLayout4;
    this.totalCapacityOvalId = totalCapacityOvalId;
    this.totalCapacityTextPercentId = totalCapacityTextPercentId;
    this.totalCapacityTextPercentIdFake = totalCapacityTextPercentIdFake;
    this.totalManOvalId = totalManOvalId;
    this.totalMenTextPercentId = totalMenTextPercentId;
    this.totalMenTextPercentIdFake = totalMenTextPercentIdFake;
    this.totalTextId = totalTextId;
    this.totalTextIdFake = totalTextIdFake;
    this.totalWomenOvalId = totalWomenOvalId;
    this.totalWomenTextPercentId = totalWomenTextPercentId;
    this.totalWomenTextPercentIdFake = totalWomenTextPercentIdFake;
    this.venueCapacity = venueCapacity;
    this.womanDecId = womanDecId;
    this.womanIncId = womanIncId;
    this.womenTotalTextId = womenTotalTextId;
    this.womenTotalTextIdFake = womenTotalTextIdFake;
  }

  /**
   * Returns the exact view bind was given; after inflate with attachToParent true, this is the
   * child that was added, not parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent layout to build layout params from, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentClickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false means the inflater returns the inflated layout root instead
    // of parent, which is the view bind needs; attaching, when requested, is done by hand on the
    // next line.
    View root = inflater.inflate(R.layout.fragment_clicker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added before bind
      // runs, so if bind then throws, the view has already been attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout holding views with these ids and classes; a root of another
   * class throws ClassCastException at the constructor call, and only after all lookups have
   * succeeded.
   */
  @NonNull
  public static FragmentClickerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first one missing, breaks out with its id.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw at the end, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; for example, if both counter_in_men and venue_capacity are absent, the message
      // names counter_in_men.
      id = R.id.capacity_total_text_id;
      // The generic result is cast to the variable's declared type here, so a view of a
      // non-matching class under this id throws ClassCastException instead of reaching the null
      // check.
      TextView capacityTotalTextId = ViewBindings.findChildViewById(rootView, id);
      if (capacityTotalTextId == null) {
        break missingId;
      }

      id = R.id.capacity_total_text_id_fake;
      TextView capacityTotalTextIdFake = ViewBindings.findChildViewById(rootView, id);
      if (capacityTotalTextIdFake == null) {
        break missingId;
      }

      id = R.id.clicker_type_spinner_id;
      Spinner clickerTypeSpinnerId = ViewBindings.findChildViewById(rootView, id);
      if (clickerTypeSpinnerId == null) {
        break missingId;
      }

      id = R.id.counter_in_men;
      TextView counterInMen = ViewBindings.findChildViewById(rootView, id);
      if (counterInMen == null) {
        break missingId;
      }

      id = R.id.counter_in_women;
      TextView counterInWomen = ViewBindings.findChildViewById(rootView, id);
      if (counterInWomen == null) {
        break missingId;
      }

      id = R.id.counter_out_men;
      TextView counterOutMen = ViewBindings.findChildViewById(rootView, id);
      if (counterOutMen == null) {
        break missingId;
      }

      id = R.id.counter_out_women;
      TextView counterOutWomen = ViewBindings.findChildViewById(rootView, id);
      if (counterOutWomen == null) {
        break missingId;
      }

      id = R.id.counter_oval_id;
      ImageView counterOvalId = ViewBindings.findChildViewById(rootView, id);
      if (counterOvalId == null) {
        break missingId;
      }

      id = R.id.counter_oval_text_id;
      TextView counterOvalTextId = ViewBindings.findChildViewById(rootView, id);
      if (counterOvalTextId == null) {
        break missingId;
      }

      id = R.id.man_dec_id;
      ImageButton manDecId = ViewBindings.findChildViewById(rootView, id);
      if (manDecId == null) {
        break missingId;
      }

      id = R.id.man_inc_id;
      ImageButton manIncId = ViewBindings.findChildViewById(rootView, id);
      if (manIncId == null) {
        break missingId;
      }

      id = R.id.men_total_text_id;
      TextView menTotalTextId = ViewBindings.findChildViewById(rootView, id);
      if (menTotalTextId == null) {
        break missingId;
      }

      id = R.id.men_total_text_id_fake;
      TextView menTotalTextIdFake = ViewBindings.findChildViewById(rootView, id);
      if (menTotalTextIdFake == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.total_capacity_oval_id;
      ImageView totalCapacityOvalId = ViewBindings.findChildViewById(rootView, id);
      if (totalCapacityOvalId == null) {
        break missingId;
      }

      id = R.id.total_capacity_text_percent_id;
      TextView totalCapacityTextPercentId = ViewBindings.findChildViewById(rootView, id);
      if (totalCapacityTextPercentId == null) {
        break missingId;
      }

      id = R.id.total_capacity_text_percent_id_fake;
      TextView totalCapacityTextPercentIdFake = ViewBindings.findChildViewById(rootView, id);
      if (totalCapacityTextPercentIdFake == null) {
        break missingId;
      }

      id = R.id.total_man_oval_id;
      ImageView totalManOvalId = ViewBindings.findChildViewById(rootView, id);
      if (totalManOvalId == null) {
        break missingId;
      }

      id = R.id.total_men_text_percent_id;
      TextView totalMenTextPercentId = ViewBindings.findChildViewById(rootView, id);
      if (totalMenTextPercentId == null) {
        break missingId;
      }

      id = R.id.total_men_text_percent_id_fake;
      TextView totalMenTextPercentIdFake = ViewBindings.findChildViewById(rootView, id);
      if (totalMenTextPercentIdFake == null) {
        break missingId;
      }

      id = R.id.total_text_id;
      TextView totalTextId = ViewBindings.findChildViewById(rootView, id);
      if (totalTextId == null) {
        break missingId;
      }

      id = R.id.total_text_id_fake;
      TextView totalTextIdFake = ViewBindings.findChildViewById(rootView, id);
      if (totalTextIdFake == null) {
        break missingId;
      }

      id = R.id.total_women_oval_id;
      ImageView totalWomenOvalId = ViewBindings.findChildViewById(rootView, id);
      if (totalWomenOvalId == null) {
        break missingId;
      }

      id = R.id.total_women_text_percent_id;
      TextView totalWomenTextPercentId = ViewBindings.findChildViewById(rootView, id);
      if (totalWomenTextPercentId == null) {
        break missingId;
      }

      id = R.id.total_women_text_percent_id_fake;
      TextView totalWomenTextPercentIdFake = ViewBindings.findChildViewById(rootView, id);
      if (totalWomenTextPercentIdFake == null) {
        break missingId;
      }

      id = R.id.venue_capacity;
      TextView venueCapacity = ViewBindings.findChildViewById(rootView, id);
      if (venueCapacity == null) {
        break missingId;
      }

      id = R.id.woman_dec_id;
      ImageButton womanDecId = ViewBindings.findChildViewById(rootView, id);
      if (womanDecId == null) {
        break missingId;
      }

      id = R.id.woman_inc_id;
      ImageButton womanIncId = ViewBindings.findChildViewById(rootView, id);
      if (womanIncId == null) {
        break missingId;
      }

      id = R.id.women_total_text_id;
      TextView womenTotalTextId = ViewBindings.findChildViewById(rootView, id);
      if (womenTotalTextId == null) {
        break missingId;
      }

      id = R.id.women_total_text_id_fake;
      TextView womenTotalTextIdFake = ViewBindings.findChildViewById(rootView, id);
      if (womenTotalTextIdFake == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the argument order must match the
      // constructor's parameter order exactly, since many neighbouring parameters share the
      // TextView type and a swap would still compile.
      return new FragmentClickerBinding((LinearLayout) rootView, capacityTotalTextId,
          capacityTotalTextIdFake, clickerTypeSpinnerId, counterInMen, counterInWomen,
          counterOutMen, counterOutWomen, counterOvalId, counterOvalTextId, manDecId, manIncId,
          menTotalTextId, menTotalTextIdFake, relativeLayout4, totalCapacityOvalId,
          totalCapacityTextPercentId, totalCapacityTextPercentIdFake, totalManOvalId,
          totalMenTextPercentId, totalMenTextPercentIdFake, totalTextId, totalTextIdFake,
          totalWomenOvalId, totalWomenTextPercentId, totalWomenTextPercentIdFake, venueCapacity,
          womanDecId, womanIncId, womenTotalTextId, womenTotalTextIdFake);
    }
    // Reached only through a break, so id is the failed lookup's id; getResourceName turns it into
    // the full package:type/entry form for the message. Reusing the label's name for this String
    // is legal because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, callers that catch that type also catch a layout
    // mismatch raised here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
