/*
 * Wires MissedInfoActivity's fields and event methods to its views. Each of the three text fields
 * gets a TextWatcher that forwards only onTextChanged, and the register card and back icon get
 * debounced click listeners. Views and watchers are kept in fields so unbind can detach exactly
 * the listeners it added. The superclass binding runs first in the constructor and last in unbind.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;

public class MissedInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MissedInfoActivity target;

    /**
     * Kept only so unbind can remove listeners from the same view instances.
     */
    private View firstNameView;
    private TextWatcher firstNameTextWatcher;
    private View lastNameView;
    private TextWatcher lastNameTextWatcher;
    private View emailView;
    private TextWatcher emailTextWatcher;
    private View registerView;
    private View backView;

    @UiThread
    public MissedInfoActivity_ViewBinding(MissedInfoActivity target) {
        // When no root is given, the views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MissedInfoActivity_ViewBinding(MissedInfoActivity target, View source) {
        // The base bindings run before any of this class's views are looked up.
        super(target, source);

        this.target = target;

        target.tvRegisterLabel = Utils.findRequiredViewAsType(source, R.id.tvRegisterLabel_AMI, "field 'tvRegisterLabel'", TextView.class);

        // Looked up once as a plain View, so the same instance is cast to EditText for the field
        // and to TextView for the listener.
        View view = Utils.findRequiredView(source, R.id.etFirstName_AMI, "field 'etFirstName' and method 'onFirstNameChanged'");
        target.etFirstName = Utils.castView(view, R.id.etFirstName_AMI, "field 'etFirstName'", EditText.class);
        firstNameView = view;
        firstNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forwards the whole current text on every change; start, before and count are
                // dropped.
                target.onFirstNameChanged(s);
            }

            // The before and after callbacks are empty; the activity reacts only to onTextChanged.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(firstNameTextWatcher);

        view = Utils.findRequiredView(source, R.id.etLastName_AMI, "field 'etLastName' and method 'onLastNameChanged'");
        target.etLastName = Utils.castView(view, R.id.etLastName_AMI, "field 'etLastName'", EditText.class);
        lastNameView = view;
        lastNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onLastNameChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(lastNameTextWatcher);

        view = Utils.findRequiredView(source, R.id.etEmail_AMI, "field 'etEmail' and method 'onEmailChanged'");
        target.etEmail = Utils.castView(view, R.id.etEmail_AMI, "field 'etEmail'", EditText.class);
        emailView = view;
        emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onEmailChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(emailTextWatcher);

        // pbLogin is declared as a plain View, so no cast is needed.
        target.pbLogin = Utils.findRequiredView(source, R.id.pbLogin_AMI, "field 'pbLogin'");
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage_AMI, "field 'tvError'", TextView.class);

        view = Utils.findRequiredView(source, R.id.cvRegister_AMI, "field 'cvRegister' and method 'onRegisterClick'");
        target.cvRegister = Utils.castView(view, R.id.cvRegister_AMI, "field 'cvRegister'", CardView.class);
        registerView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisterClick();
            }
        });

        // The back icon has no field; only its click method is bound.
        view = Utils.findRequiredView(source, R.id.ivBack_AMI, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        MissedInfoActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRegisterLabel = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.pbLogin = null;
        target.tvError = null;
        target.cvRegister = null;

        ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
        // Each watcher is removed from the view it was added to before both references are
        // dropped.
        firstNameTextWatcher = null;
        firstNameView = null;

        ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
        lastNameTextWatcher = null;
        lastNameView = null;

        ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
        emailTextWatcher = null;
        emailView = null;

        // Click listeners are cleared the same way before their views are released.
        registerView.setOnClickListener(null);
        registerView = null;

        backView.setOnClickListener(null);
        backView = null;

        // Base bindings are released last, reversing the constructor's order.
        super.unbind();
    }
}
