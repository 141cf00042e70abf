/*
 * Maps layout tag strings and layout resource ids to the nine data-binding classes listed in the
 * imports, and maps binding variable ids back to their names. getLayoutId turns a tag string such
 * as "layout/item_orde_list_0" into a layout id. getDataBinder then takes that id with the
 * inflated view and returns a ViewDataBinding by calling the matching class's static bind.
 * convertBrIdToString looks up names by the same integer ids that BR declares, so the two must
 * stay in the same order.
 */
package android.databinding;

import android.view.View;

import com.dranorio.zyerp.databinding.ActivityBookingAddBinding;
import com.dranorio.zyerp.databinding.ActivityMebookingDatailBinding;
import com.dranorio.zyerp.databinding.ActivityOrdeDatailBinding;
import com.dranorio.zyerp.databinding.ActivityOrdeListBinding;
import com.dranorio.zyerp.databinding.FragmentMaterialYiBinding;
import com.dranorio.zyerp.databinding.ItemFragmentXuBinding;
import com.dranorio.zyerp.databinding.ItemMebookingListBinding;
import com.dranorio.zyerp.databinding.ItemOrdeListBinding;
import com.dranorio.zyerp.databinding.ItemSingleListBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 18;

  public DataBinderMapper() {
  }

  /**
   * Chooses the binding class by layout id and binds it to the given view and component. A layout
   * id with no case here returns null, so callers must be ready for null. Adding a binding layout
   * means adding a case here and a matching tag case in getLayoutId.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case com.dranorio.zyerp.R.layout.activity_booking_add: {
        return ActivityBookingAddBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.activity_orde_list: {
        return ActivityOrdeListBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.activity_orde_datail: {
        return ActivityOrdeDatailBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.activity_mebooking_datail: {
        return ActivityMebookingDatailBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.item_mebooking_list: {
        return ItemMebookingListBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.item_orde_list: {
        return ItemOrdeListBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.fragment_material_yi: {
        return FragmentMaterialYiBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.item_fragment_xu: {
        return ItemFragmentXuBinding.bind(view, bindingComponent);
      }
      case com.dranorio.zyerp.R.layout.item_single_list: {
        return ItemSingleListBinding.bind(view, bindingComponent);
      }
    }
    return null;
  }

  /**
   * Returns null for every layout id, so no layout handled by this mapper can be bound across
   * several root views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Resolves a tag in two steps: the switch picks a case by the tag's String.hashCode, then equals
   * confirms the full text. The equals check is needed because different strings can share a hash
   * code. A null tag returns 0 before hashCode is called, which would otherwise throw a
   * NullPointerException.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -1524644769: {
        if(tag.equals("layout/activity_orde_list_0")) {
          return com.dranorio.zyerp.R.layout.activity_orde_list;
        }
        // A hash match whose text differs breaks out here and falls through to the final return of
        // 0.
        break;
      }
      case -712451071: {
        if(tag.equals("layout/activity_booking_add_0")) {
          return com.dranorio.zyerp.R.layout.activity_booking_add;
        }
        break;
      }
      case -671623297: {
        if(tag.equals("layout/item_single_list_0")) {
          return com.dranorio.zyerp.R.layout.item_single_list;
        }
        break;
      }
      case -392679020: {
        if(tag.equals("layout/item_mebooking_list_0")) {
          return com.dranorio.zyerp.R.layout.item_mebooking_list;
        }
        break;
      }
      case -388427549: {
        if(tag.equals("layout/item_orde_list_0")) {
          return com.dranorio.zyerp.R.layout.item_orde_list;
        }
        break;
      }
      case -156009906: {
        if(tag.equals("layout/activity_orde_datail_0")) {
          return com.dranorio.zyerp.R.layout.activity_orde_datail;
        }
        break;
      }
      case 170989383: {
        if(tag.equals("layout/activity_mebooking_datail_0")) {
          return com.dranorio.zyerp.R.layout.activity_mebooking_datail;
        }
        break;
      }
      case 735070934: {
        if(tag.equals("layout/item_fragment_xu_0")) {
          return com.dranorio.zyerp.R.layout.item_fragment_xu;
        }
        break;
      }
      case 984198063: {
        if(tag.equals("layout/fragment_material_yi_0")) {
          return com.dranorio.zyerp.R.layout.fragment_material_yi;
        }
        break;
      }
    }
    // Zero means no layout matched. The callers cannot tell apart an unknown tag, a null tag and a
    // hash collision.
    return 0;
  }

  /**
   * Rejects negative ids and ids past the end of the array with null instead of letting the index
   * throw. For example, 1 gives "presenter" and 2 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Each sKeys position must equal the value of the BR constant with that name: _all is 0 and
   * presenter is 1.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[] {
      "_all"
      ,"presenter"};
  }
}
