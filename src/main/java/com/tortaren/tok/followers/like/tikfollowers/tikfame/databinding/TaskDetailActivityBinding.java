/*
 * Collects typed references to the 23 child views of R.layout.task_detail_activity under a
 * ConstraintLayout root, including nested ConstraintLayout groups, a ScrollView and two
 * ShapeableImageView images. The inflate overloads inflate the layout and hand its root to bind.
 * bind resolves each id in the order the fields are declared and passes all results to the
 * constructor, or throws on the first id that yields null. Every field is final and assigned once,
 * so a holder obtained through bind or inflate has each view present for its whole life.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public final class TaskDetailActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final ConstraintLayout completedCl;

  @NonNull
  public final ImageView completedIv;

  @NonNull
  public final ImageView confirmedIv;

  @NonNull
  public final ConstraintLayout costCl;

  /**
   * ShapeableImageView comes from the Material components library, so the layout must declare that
   * class or a subclass under coverIv or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView coverIv;

  @NonNull
  public final TextView dateTv;

  /**
   * Declared as View rather than ImageView, so the lookup accepts any widget under the finishedIv
   * id and callers get only View methods without a cast.
   */
  @NonNull
  public final View finishedIv;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final ConstraintLayout orderNumberCl;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ConstraintLayout processingCl;

  @NonNull
  public final ImageView processingIv;

  @NonNull
  public final ShapeableImageView promoteProductIv;

  /**
   * Holds the ScrollView found by id under the root; since findViewById searches the whole
   * subtree, children inside it are reachable through their own fields as well.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView successfulTv;

  @NonNull
  public final TextView taskCountTv;

  @NonNull
  public final ImageView taskTypeIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView usernameTv;

  /**
   * Takes 24 positional arguments, many of the same type (for example several TextView and
   * ConstraintLayout parameters). Swapping two of them in a call still compiles but wires the
   * fields to the wrong views, so the order must match the call at the end of bind.
   */
  public TaskDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView coinIv, @NonNull ConstraintLayout completedCl,
      @NonNull ImageView completedIv, @NonNull ImageView confirmedIv,
      @NonNull ConstraintLayout costCl, @NonNull ShapeableImageView coverIv,
      @NonNull TextView dateTv, @NonNull View finishedIv, @NonNull TextView helpTv,
      @NonNull TextView orderIdTv, @NonNull ConstraintLayout orderNumberCl,
      @NonNull TextView orderNumberTv, @NonNull TextView priceTv,
      @NonNull ConstraintLayout processingCl, @NonNull ImageView processingIv,
      @NonNull ShapeableImageView promoteProductIv, @NonNull ScrollView scrollView,
      @NonNull TextView successfulTv, @NonNull TextView taskCountTv, @NonNull ImageView taskTypeIv,
      @NonNull TextView titleTv, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.coinIv = coinIv;
    this.completedCl = completedCl;
    this.completedIv = completedIv;
    this.confirmedIv = confirmedIv;
    this.costCl = costCl;
    this.coverIv = coverIv;
    this.dateTv = dateTv;
    this.finishedIv = finishedIv;
    this.helpTv = helpTv;
    this.orderIdTv = orderIdTv;
    this.orderNumberCl = orderNumberCl;
    this.orderNumberTv = orderNumberTv;
    this.priceTv = priceTv;
    this.processingCl = processingCl;
    this.processingIv = processingIv;
    this.promoteProductIv = promoteProductIv;
    this.scrollView = scrollView;
    this.successfulTv = successfulTv;
    this.taskCountTv = taskCountTv;
    this.taskTypeIv = taskTypeIv;
    this.titleTv = titleTv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes have no
    // container to resolve against until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. The manual addView below then
    // attaches it only on request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.task_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailActivityBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and ends in the exception below.
    missingId: {
      // Lookups start from the root and walk the subtree depth-first; if two views shared an id,
      // the first one met in that traversal would be bound.
      ImageView closeIv = rootView.findViewById(R.id.closeIv);
      if (closeIv == null) {
        break missingId;
      }

      ImageView coinIv = rootView.findViewById(R.id.coinIv);
      if (coinIv == null) {
        break missingId;
      }

      // completedCl, costCl, orderNumberCl and processingCl are themselves ConstraintLayout
      // groups, yet their own children are still resolved from rootView rather than from them.
      ConstraintLayout completedCl = rootView.findViewById(R.id.completedCl);
      if (completedCl == null) {
        break missingId;
      }

      ImageView completedIv = rootView.findViewById(R.id.completedIv);
      if (completedIv == null) {
        break missingId;
      }

      ImageView confirmedIv = rootView.findViewById(R.id.confirmedIv);
      if (confirmedIv == null) {
        break missingId;
      }

      ConstraintLayout costCl = rootView.findViewById(R.id.costCl);
      if (costCl == null) {
        break missingId;
      }

      ShapeableImageView coverIv = rootView.findViewById(R.id.coverIv);
      if (coverIv == null) {
        break missingId;
      }

      TextView dateTv = rootView.findViewById(R.id.dateTv);
      if (dateTv == null) {
        break missingId;
      }

      // Any view type passes here, matching the View type of the finishedIv field.
      View finishedIv = rootView.findViewById(R.id.finishedIv);
      if (finishedIv == null) {
        break missingId;
      }

      TextView helpTv = rootView.findViewById(R.id.helpTv);
      if (helpTv == null) {
        break missingId;
      }

      TextView orderIdTv = rootView.findViewById(R.id.orderIdTv);
      if (orderIdTv == null) {
        break missingId;
      }

      ConstraintLayout orderNumberCl = rootView.findViewById(R.id.orderNumberCl);
      if (orderNumberCl == null) {
        break missingId;
      }

      TextView orderNumberTv = rootView.findViewById(R.id.orderNumberTv);
      if (orderNumberTv == null) {
        break missingId;
      }

      TextView priceTv = rootView.findViewById(R.id.priceTv);
      if (priceTv == null) {
        break missingId;
      }

      ConstraintLayout processingCl = rootView.findViewById(R.id.processingCl);
      if (processingCl == null) {
        break missingId;
      }

      ImageView processingIv = rootView.findViewById(R.id.processingIv);
      if (processingIv == null) {
        break missingId;
      }

      ShapeableImageView promoteProductIv = rootView.findViewById(R.id.promoteProductIv);
      if (promoteProductIv == null) {
        break missingId;
      }

      // The assignment to ScrollView only compiles against the declared type; at run time a view
      // of another class under this id causes a ClassCastException, not a null, so it bypasses the
      // break.
      ScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      TextView successfulTv = rootView.findViewById(R.id.successfulTv);
      if (successfulTv == null) {
        break missingId;
      }

      TextView taskCountTv = rootView.findViewById(R.id.taskCountTv);
      if (taskCountTv == null) {
        break missingId;
      }

      ImageView taskTypeIv = rootView.findViewById(R.id.taskTypeIv);
      if (taskTypeIv == null) {
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      TextView usernameTv = rootView.findViewById(R.id.usernameTv);
      if (usernameTv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the cast then requires the root itself
      // to be a ConstraintLayout.
      return new TaskDetailActivityBinding((ConstraintLayout) rootView, closeIv, coinIv,
          completedCl, completedIv, confirmedIv, costCl, coverIv, dateTv, finishedIv, helpTv,
          orderIdTv, orderNumberCl, orderNumberTv, priceTv, processingCl, processingIv,
          promoteProductIv, scrollView, successfulTv, taskCountTv, taskTypeIv, titleTv, usernameTv);
    }
    // The thrown message joins two StringDecoder.decode results with concat and does not depend on
    // which of the 23 lookups failed.
    String missingId = StringDecoder.decode("");
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
