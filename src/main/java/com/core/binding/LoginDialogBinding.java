/*
 * Holds direct references to every view the login dialog layout needs: buttons and text inputs for
 * account login, phone login and registration, plus images, containers and labels. Either inflate
 * overload inflates the layout and hands its root to bind, which looks up each id in a fixed order
 * and builds the instance only when all are found. The first id that resolves to no view stops the
 * search and is reported by name in a NullPointerException, so a broken layout fails at binding
 * time rather than later when a field is used.
 */
package com.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.core.R;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once constructed, because the constructor is reachable only from
   * the success path of bind.
   */
  @NonNull
  public final Button accountLoginButton;

  @NonNull
  public final Button accountRegisterButton;

  @NonNull
  public final Button phoneLoginButton;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText accountPasswordInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText phoneCodeInput;

  @NonNull
  public final EditText registerInput;

  @NonNull
  public final EditText registerPasswordInput;

  @NonNull
  public final EditText registerPassword2Input;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView accountDeleteImage;

  @NonNull
  public final ImageView phoneDeleteImage;

  @NonNull
  public final ImageView registerDeleteImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout loginMoreLayout;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final RelativeLayout loginRevLayout;

  @NonNull
  public final RelativeLayout phoneRevLayout;

  @NonNull
  public final RelativeLayout registerRevLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final TextView getCodeText;

  /**
   * Declared as plain View, so whatever view type sits under v1 is accepted; the typed fields
   * above fail with ClassCastException when the view under their id has another class.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private, so instances come only from bind, which guarantees no argument is null; the argument
   * order must match the call at the end of bind.
   */
  private LoginDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button accountLoginButton,
      @NonNull Button accountRegisterButton, @NonNull Button phoneLoginButton,
      @NonNull EditText accountInput, @NonNull EditText accountPasswordInput,
      @NonNull EditText phoneInput, @NonNull EditText phoneCodeInput, @NonNull EditText registerInput,
      @NonNull EditText registerPasswordInput, @NonNull EditText registerPassword2Input,
      @NonNull ImageView firstImage, @NonNull ImageView accountDeleteImage,
      @NonNull ImageView phoneDeleteImage, @NonNull ImageView registerDeleteImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout loginMoreLayout,
      @NonNull RelativeLayout dialogLayout, @NonNull RelativeLayout loginRevLayout,
      @NonNull RelativeLayout phoneRevLayout, @NonNull RelativeLayout registerRevLayout,
      @NonNull TextView firstText, @NonNull TextView text10, @NonNull TextView text11,
      @NonNull TextView text12, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView text9, @NonNull TextView forgetText,
      @NonNull TextView getCodeText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.accountLoginButton = accountLoginButton;
    this.accountRegisterButton = accountRegisterButton;
    this.phoneLoginButton = phoneLoginButton;
    this.accountInput = accountInput;
    this.accountPasswordInput = accountPasswordInput;
    this.phoneInput = phoneInput;
    this.phoneCodeInput = phoneCodeInput;
    this.registerInput = registerInput;
    this.registerPasswordInput = registerPasswordInput;
    this.registerPassword2Input = registerPassword2Input;
    this.firstImage = firstImage;
    this.accountDeleteImage = accountDeleteImage;
    this.phoneDeleteImage = phoneDeleteImage;
    this.registerDeleteImage = registerDeleteImage;
    this.firstLayout = firstLayout;
    this.loginMoreLayout = loginMoreLayout;
    this.dialogLayout = dialogLayout;
    this.loginRevLayout = loginRevLayout;
    this.phoneRevLayout = phoneRevLayout;
    this.registerRevLayout = registerRevLayout;
    this.firstText = firstText;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text9 = text9;
    this.forgetText = forgetText;
    this.getCodeText = getCodeText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root itself rather than
    // the parent; the explicit addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.kyzh_activity_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, for example by a dialog or adapter, as long as its root is
   * a RelativeLayout and every listed id exists on it or beneath it.
   */
  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that
    // failed; e.g. if etPhone and tv3 are both absent, the exception names etPhone because it is
    // checked first.
    missingId: {
      id = R.id.btAccountLogin;
      // findViewById searches rootView and its descendants; the result is cast to Button at this
      // assignment, so a view of another type under this id throws ClassCastException instead of
      // reaching the null check.
      Button accountLoginButton = rootView.findViewById(id);
      if (accountLoginButton == null) {
        break missingId;
      }

      id = R.id.btAccountRegister;
      Button accountRegisterButton = rootView.findViewById(id);
      if (accountRegisterButton == null) {
        break missingId;
      }

      id = R.id.btPhoneLogin;
      Button phoneLoginButton = rootView.findViewById(id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.etAccount;
      EditText accountInput = rootView.findViewById(id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.etAccountPassword;
      EditText accountPasswordInput = rootView.findViewById(id);
      if (accountPasswordInput == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.etPhoneCode;
      EditText phoneCodeInput = rootView.findViewById(id);
      if (phoneCodeInput == null) {
        break missingId;
      }

      id = R.id.etRegister;
      EditText registerInput = rootView.findViewById(id);
      if (registerInput == null) {
        break missingId;
      }

      id = R.id.etRegisterPassword;
      EditText registerPasswordInput = rootView.findViewById(id);
      if (registerPasswordInput == null) {
        break missingId;
      }

      id = R.id.etRegisterPassword2;
      EditText registerPassword2Input = rootView.findViewById(id);
      if (registerPassword2Input == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.ivAccountDelete;
      ImageView accountDeleteImage = rootView.findViewById(id);
      if (accountDeleteImage == null) {
        break missingId;
      }

      id = R.id.ivPhoneDelete;
      ImageView phoneDeleteImage = rootView.findViewById(id);
      if (phoneDeleteImage == null) {
        break missingId;
      }

      id = R.id.ivRegisterDelete;
      ImageView registerDeleteImage = rootView.findViewById(id);
      if (registerDeleteImage == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.login_more;
      LinearLayout loginMoreLayout = rootView.findViewById(id);
      if (loginMoreLayout == null) {
        break missingId;
      }

      // The root doubles as dialogLayout without any lookup and without updating id, so a root
      // that is not a RelativeLayout fails here with ClassCastException, not with the missing-id
      // message.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.rev_login;
      RelativeLayout loginRevLayout = rootView.findViewById(id);
      if (loginRevLayout == null) {
        break missingId;
      }

      id = R.id.rev_phone;
      RelativeLayout phoneRevLayout = rootView.findViewById(id);
      if (phoneRevLayout == null) {
        break missingId;
      }

      id = R.id.rev_regist;
      RelativeLayout registerRevLayout = rootView.findViewById(id);
      if (registerRevLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      // Checks run in string order of the id names, which is why tv10, tv11 and tv12 come before
      // tv2; this order decides which id the message names when several are missing.
      id = R.id.tv10;
      TextView text10 = rootView.findViewById(id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView text11 = rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView text12 = rootView.findViewById(id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView text9 = rootView.findViewById(id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView forgetText = rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView getCodeText = rootView.findViewById(id);
      if (getCodeText == null) {
        break missingId;
      }

      // Last lookup; any view class satisfies it, so it can only fail by the id being absent.
      id = R.id.v1;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as dialogLayout.
      return new LoginDialogBinding((RelativeLayout) rootView, accountLoginButton,
          accountRegisterButton, phoneLoginButton, accountInput, accountPasswordInput, phoneInput,
          phoneCodeInput, registerInput, registerPasswordInput, registerPassword2Input, firstImage,
          accountDeleteImage, phoneDeleteImage, registerDeleteImage, firstLayout, loginMoreLayout,
          dialogLayout, loginRevLayout, phoneRevLayout, registerRevLayout, firstText, text10,
          text11, text12, text2, text3, text4, text5, text6, text7, text9, forgetText, getCodeText,
          dividerView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
