/*
 * Collects a name and an ID card number, checks them locally, and submits them as a JSON body
 * through SubmitRealNameUseCase. initView reads two asset files on an IO coroutine into fields
 * that the name field's text watcher reads. Until that load finishes, containsBlockedWord returns
 * false, so no input is cleared. A click on the title view runs the checks in order: non-empty
 * name, IdCardValidator, then RealNameChecker. It then disables the title until the request fails
 * or the response reports no success. On success, if RealNameChecker returns false, it waits two
 * seconds, calls the callback with 0 and removes itself.
 */
package com.quaroza.jnhy.business.realname

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mivono.base.call.DCall
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.data_core.helper.GsonHelper
import com.mivono.extension.showToastText
import com.mivono.utils.Toast
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.RealNameVerifiedBinding
import com.quaroza.jnhy.global.GlobalInstance
import app.analytics.EventReporter
import helper.IdCardValidator
import app.network.base.ConfigRepository
import realname.RealNameChecker
import usecase.SubmitRealNameUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.IOException

class RealNameCommitFragment @JvmOverloads constructor(private val callback: DCall<Int>? = null) :
    VMFragment<RealNameVerifiedBinding, RealNameViewModel>() {

    /**
     * Filled from the comma-separated asset and set back to null in onDestroyView. While it is
     * null, the name filter accepts everything.
     */
    private var blockedWords: List<String>? = null
    /**
     * Lines of the second asset, with carriage returns removed so that both LF and CRLF files
     * split into clean entries.
     */
    private var surnames: List<String>? = null

    /**
     * This is a substring match, not a whole-word match: with an entry "ab", the input "cabd"
     * matches. Empty entries, for example from a trailing comma, are skipped, because contains("")
     * is true for any text and would clear every input.
     */
    private fun containsBlockedWord(text: CharSequence): Boolean {
        val list = blockedWords ?: return false
        return list.any { it.isNotEmpty() && text.contains(it) }
    }

    /**
     * The use case is built on the first access to service, which is the first submit, not when
     * the fragment is created.
     */
    private val serviceLazy = lazy { SubmitRealNameUseCase(ConfigRepository.ConfigRepositoryHolder.instance) }
    private val service by serviceLazy

    override fun getLayoutId() = R.layout.real_name_verified

    /**
     * Consumes the back press and shows the tips fragment instead of leaving.
     */
    override fun onBackPressed(): Boolean {
        navigateFragment(RealNameMinorTips::class.java.name, { RealNameMinorTips() })
        return true
    }

    override fun initView() {
        // Load the blocked-word list and the surname list from assets in the background
        context?.run {
            // Launched in lifecycleScope, so the asset reads are cancelled along with the
            // fragment.
            lifecycleScope.launch(Dispatchers.IO) {
                val cur = System.currentTimeMillis()
                try {
                    val inStream = assets.open("words.txt")
                    val bytes = inStream.readBytes()
                    inStream.close()
                    val xingIn = assets.open("xing.txt")
                    surnames = xingIn.readBytes().decodeToString().replace("\r","").split("\n")
                    xingIn.close()

                    val str = bytes.decodeToString()
                    // Sorting by length makes any() in containsBlockedWord try shorter entries
                    // first.
                    blockedWords = str.split(',').sortedBy { word -> word.length }
                    println("userTime:${System.currentTimeMillis() - cur}")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // The title view acts as the submit button; its clicks reach onViewClicked.
        binding.titleText.setOnClickListener(this)

        // Clear the name field as soon as it contains a blocked word
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // setText("") calls afterTextChanged again with empty text, and the isNullOrEmpty
                // check ends that second pass.
                if (!s.isNullOrEmpty() && containsBlockedWord(s)) {
                    Toast.show("")
                    binding.etName.setText("")
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun initData() {

    }

    override fun onViewClicked(v: View) {
        if (v.id == R.id.title_text) {
            val name = binding.etName.text.trim().toString()
            val cardNum = binding.nameInput.text.trim().toString()

            if (name.isEmpty()) {
                Toast.show("")
                return
            }

            // Runs after the name check, so an empty name is reported first.
            if (!IdCardValidator.isValid(cardNum)) {
                Toast.show("")
                return
            }

            // Nothing is submitted if the host activity is not a NoBindActivity.
            val act = requireActivity() as? NoBindActivity ?: return

            // A true result stops the click before any request is built.
            if (RealNameChecker.checkRealName(cardNum, act)) {
                return
            }

            val req = hashMapOf<String, Any>().apply {
                this["userName"] = name
                this["cardNumber"] = cardNum
                this["userId"] = GlobalInstance.userId
                this["appId"] = 692
            }
            val body =
                RequestBody.create(MediaType.parse("application/json"), GsonHelper.toJson(req))
            service.invoke(body, lifecycleScope) {
                // The left branch handles a failure and the right branch a response. Both
                // re-enable the title for a retry, except when the response reports success.
                it.fold(left = { e ->
                    handleRequestFailure(e)
                    binding.titleText.isClickable = true
                    e
                }, right = { d ->
                    d.message?.run {
                        showToastText(this)
                    }
                    if (d.success != true) {
                        binding.titleText.isClickable = true
                    }
                    EventReporter.trackClick("", "")

                    ((activity as? NoBindActivity)?.takeIf { d.success == true }?.also {
                        if (!RealNameChecker.checkRealName(
                                cardNum,
                                it
                            )
                        ) {
                            lifecycleScope.launch {
                                // On success, waits two seconds, then reports 0 to the callback
                                // and removes this fragment.
                                delay(2000)
                                callback?.back(0)
                                remove()
                            }
                        }
                    })
                    d
                })
            }
            // Disables the submit view once the request has been started. The failure and
            // unsuccessful-response paths above turn it back on.
            binding.titleText.isClickable = false
        }
    }

    override fun onDestroyView() {
        // The word list is released with the view; the next initView loads it again.
        blockedWords = null;
        super.onDestroyView()
    }

    override val vmType: Class<RealNameViewModel>
        get() = RealNameViewModel::class.java
}
