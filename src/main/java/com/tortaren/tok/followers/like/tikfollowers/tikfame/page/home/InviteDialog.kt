/*
 * Shows an invite dialog built from the invite task's coin reward and the user's unique id, with
 * copy, cancel and invite buttons. createView inflates and stores the binding, and bindView then
 * fills it, so createView must run first or the !! in bindView throws. bindView builds the share
 * text once into mInviteContent. Both copy and invite put that text on the clipboard, and invite
 * also hands it to the share helper.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import app.util.NumberFormatter
import app.util.UserStore
import app.ui.toast.helper.ToastUtil
import app.util.device.CommonUtils
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.InviteDialogBinding
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.dialog.BaseDialogFragment

class InviteDialog : BaseDialogFragment() {
    private var mBinding: InviteDialogBinding? = null
    private var mInviteContent: String? = null
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.NormalDialog
    }

    override fun shouldCancel(): Boolean {
        return false
    }

    override fun bindView(v: View) {
        StringDecoder.decode("")
        // If there is no task list or no invite task, the dialog dismisses itself and returns
        // before any text is built or any button is wired.
        val tasks = TikApp.sTasks ?: run {
            dismiss()
            return
        }
        tasks.inviteTask() ?: run {
            dismiss()
            return
        }
        val coinsGained = TikApp.sTasks.inviteTask().coins
        mInviteContent = getString(
            R.string.invite_content,
            StringDecoder.decode(""),
            UserStore.takeUniqueId(),
            NumberFormatter.formatCompact(coinsGained)
        )
        var binding = mBinding;
        binding!!.promoCodeTv.text = UserStore.takeUniqueId()
        binding.titleTv.text =
            getString(R.string.invite_title, NumberFormatter.formatCompact(coinsGained));
        // These indices must match InviteButtonClickListener: 0 is copy, 1 is cancel, 2 is invite.
        binding.copyBtn.setOnClickListener(InviteButtonClickListener(0, this));
        binding.cancelBtn.setOnClickListener(InviteButtonClickListener(1, this));
        binding.inviteBtn.setOnClickListener(InviteButtonClickListener(2, this));
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = InviteDialogBinding.inflate(inflater, parent, false)
        mBinding = binding
        return binding.root
    }

    fun onCancelClick() {
        dismiss()
    }

    /**
     * The buttons are wired only after bindView has set mInviteContent, so this handler and
     * onInviteClick always see the composed text.
     */
    fun onCopyClick() {
        CommonUtils.copyToClipboard(StringDecoder.decode(""), mInviteContent)
        ToastUtil.show(R.string.toast_copy_succeed)
    }

    fun onInviteClick() {
        CommonUtils.copyToClipboard(StringDecoder.decode(""), mInviteContent)
        CommonUtils.shareText(requireActivity(), mInviteContent)
    }
}
