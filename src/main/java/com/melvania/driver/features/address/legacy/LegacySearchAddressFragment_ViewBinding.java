/*
 * Connects the fragment's layout to its fields and handlers. The constructor finds each required
 * view by id, casts it, assigns it to the target, and installs listeners that forward text edits,
 * keyboard actions, row taps and close clicks to the fragment's methods. unbind reverses this: it
 * nulls the fields and removes each listener. It may run only once.
 */
package com.melvania.driver.features.address.legacy;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvania.driver.R;

public class LegacySearchAddressFragment_ViewBinding implements Unbinder {
    /**
     * The views and watcher are kept so unbind can detach exactly what the constructor installed.
     */
    private View addressInputView;

    private TextWatcher addressInputTextWatcher;

    private View addressesListView;

    private LegacySearchAddressFragment target;

    private View closeView;

    @UiThread
    public LegacySearchAddressFragment_ViewBinding(LegacySearchAddressFragment target, View view) {
        this.target = target;
        // findRequiredView throws with this description when the id is absent, naming the field
        // and methods that needed the view.
        View inputView = Utils.findRequiredView(view, R.id.addresses_input, "field 'addressInput', method 'onEditorAction', and method 'addressInputChanged'");
        target.addressInput = Utils.castView(inputView, R.id.addresses_input, "field 'addressInput'", EditText.class);
        this.addressInputView = inputView;
        ((TextView)inputView).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.onEditorAction(textView, actionId, event);
            }
        });
        this.addressInputTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {}

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

            // Forwards the full current text on every change; the before and after callbacks do
            // nothing.
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.addressInputChanged(text);
            }
        };
        ((TextView)inputView).addTextChangedListener(this.addressInputTextWatcher);
        target.resultListContainer = Utils.findRequiredView(view, R.id.addresses_list_container, "field 'resultListContainer'");
        View listView = Utils.findRequiredView(view, R.id.addresses_list, "field 'addressesList' and method 'onClickAddress'");
        target.addressesList = Utils.castView(listView, R.id.addresses_list, "field 'addressesList'", ListView.class);
        this.addressesListView = listView;
        ((AdapterView)listView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onClickAddress(position);
            }
        });
        target.noResult = Utils.findRequiredView(view, R.id.addresses_no_result, "field 'noResult'");
        target.destinationModeContainer = Utils.findRequiredViewAsType(view, R.id.destination_mode_container, "field 'destinationModeContainer'", LinearLayout.class);
        target.destinationModeLives = Utils.findRequiredViewAsType(view, R.id.destination_mode_lives, "field 'destinationModeLives'", TextView.class);
        View closeButton = Utils.findRequiredView(view, R.id.addresses_list_header_close, "method 'onClickCloseView'");
        this.closeView = closeButton;
        // DebouncingOnClickListener ignores repeated clicks that arrive together, so the close
        // handler runs once per tap.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClickCloseView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LegacySearchAddressFragment legacySearchAddressFragment = this.target;
        if (legacySearchAddressFragment != null) {
            // Clearing target first makes any second call reach the exception below.
            this.target = null;
            legacySearchAddressFragment.addressInput = null;
            legacySearchAddressFragment.resultListContainer = null;
            legacySearchAddressFragment.addressesList = null;
            legacySearchAddressFragment.noResult = null;
            legacySearchAddressFragment.destinationModeContainer = null;
            legacySearchAddressFragment.destinationModeLives = null;
            ((TextView)this.addressInputView).setOnEditorActionListener(null);
            ((TextView)this.addressInputView).removeTextChangedListener(this.addressInputTextWatcher);
            this.addressInputTextWatcher = null;
            this.addressInputView = null;
            ((AdapterView)this.addressesListView).setOnItemClickListener(null);
            this.addressesListView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
