/*
 * Builds the billing settings screen as one flat list of SettingsUi items from the venue's
 * advanced info, and sends the user's edits back through BillingRepository. viewIsReady starts the
 * load, and the finished list goes to the view through setupViews. After that, edits to fees, the
 * deposit photo flag, the tax id, the invoice email and the terms text change items inside
 * billingList in place. The view is then told to redraw single items by position, so the
 * presenter's list and the view's list must stay index-aligned. Each Rx subscription is added to
 * compositeDisposable, which comes from SimpleNetworkPresenter.
 */
package tech.lanbelix.mrblack.presenter.settings.billing

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Patterns
import com.stripe.android.model.CardBrand
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DecimalFormat
import java.util.Locale
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.models.SourceInfo
import tech.lanbelix.mrblack.domain.models.venue.VenueInfoUpdateTO
import tech.lanbelix.mrblack.domain.models.venue.settings.ISettingsButton
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.domain.models.venue.settings.data.AdvancedInfoTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.Invoice
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.getRandomId
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.mvp.SimpleNetworkPresenter
import tech.lanbelix.mrblack.repository.BillingRepository
import tech.lanbelix.mrblack.ui.fragments.venue.settings.BillingContract

class BillingPresenter(
    private val source: BillingRepository
) : SimpleNetworkPresenter<BillingContract.View>(source), BillingContract.Presenter {

    /**
     * Set only by a successful load; before that, showMoreInvoices sees no invoices and adds
     * nothing.
     */
    private var advancedInfo: AdvancedInfoTO? = null
    /**
     * Holds the last URL from the Square request; if a response carries no url, the previous value
     * (empty at first) is still shown on completion.
     */
    private var squareLink: String = ""
    /**
     * This same list instance is handed to setupViews; indices into it are what updateInvoices and
     * removeItem receive, so inserts and removals here must mirror the view.
     */
    private val billingList: MutableList<SettingsUi> = mutableListOf()

    override fun viewIsReady() {
        super.viewIsReady()
        // The base setup runs first, then the load is started and tracked for disposal.
        compositeDisposable.add(loadAdvancedVenueInfo())
    }

    override fun onButtonClick(buttonType: ISettingsButton, customerId: String, nameRes: Int) {
        // Stripe opens a page whose URL the repository builds from the venue id, with no request.
        // Square needs a network call first. Either IPayment button opens the payment editor with
        // the customer id and button text.
        when (buttonType) {
            is ISettingsButton.Deposits.Stripe ->
                view?.showLink(source.getStripeConnectionPage(source.venue.id))
            is ISettingsButton.Deposits.Square ->
                compositeDisposable.add(connectWithSquare())
            is ISettingsButton.IPayment ->
                view?.showEditPayment(customerId, nameRes)
        }
    }

    override fun onInputObjectUpdate(
        inputStatesUi: SettingsUi.BillingUi.InputStatesUi,
        position: Int
    ) {
        // Copies the new state and text onto the item in billingList that equals the passed one,
        // so the stored list matches what the view shows.
        billingList.filterIsInstance<SettingsUi.BillingUi.InputStatesUi>()
            .find { it == inputStatesUi }
            ?.apply {
                state = inputStatesUi.state
                changedText = inputStatesUi.changedText
            }
        // Only the email input gets a pattern in buildInputStates, so a null pattern identifies
        // the tax field, which is saved as a venue update; the other input is saved as the invoice
        // email.
        compositeDisposable.add(
            if (inputStatesUi.pattern.isNull())
                updateVenueInfo(
                    VenueInfoUpdateTO(source.venue.id, taxId = inputStatesUi.changedText),
                    position = position
                )
            else
                updateContactEmail(inputStatesUi.changedText, position)
        )
    }

    /**
     * Returns the first DepositsUi, or null before the load or when no payment provider is
     * connected, since only then is the item added.
     */
    private fun getDepositsUi(): SettingsUi.BillingUi.DepositsUi? {
        var depositsUI: SettingsUi.BillingUi.DepositsUi? = null
        billingList.find { it is SettingsUi.BillingUi.DepositsUi }?.apply {
            depositsUI = this as SettingsUi.BillingUi.DepositsUi?
        }
        return depositsUI
    }

    private fun getCurrentInputState(stringId: Int): SettingsUi.BillingUi.InputStatesUi? {
        var depositUI: SettingsUi.BillingUi.InputStatesUi? = null
        // Matches by the visible title string, so it depends on the titles buildInputStates sets.
        // The tax input exists only for connected venues; otherwise this returns null.
        val findCondition: (SettingsUi) -> Boolean = {
            (it is SettingsUi.BillingUi.InputStatesUi && it.inputTitle == source.getString(stringId))
        }
        billingList.find(findCondition)?.apply {
            depositUI = this as SettingsUi.BillingUi.InputStatesUi
        }
        return depositUI
    }

    override fun onFeesChanged(percent: Int, position: Int) {
        // Only the guest percent is set, so updateVenueInfo takes its percent branch: no progress
        // indicator, and the result shows on the deposits item.
        val venueInfoUpdate = VenueInfoUpdateTO(source.venue.id, stripeGuestPercent = percent)
        compositeDisposable.add(updateVenueInfo(venueInfoUpdate, position = position))
    }

    override fun onDepositsRequirePhotoChanged(requirePhoto: Boolean, position: Int) {
        val venueInfoUpdate = VenueInfoUpdateTO(source.venue.id, depositIdentificationPhoto = requirePhoto)
        // The local item changes before the request. Because this update has no percent or tax id,
        // updateVenueInfo shows progress and on success only hides it.
        getDepositsUi()?.requirePhoto = requirePhoto
        compositeDisposable.add(updateVenueInfo(venueInfoUpdate, position = position))
    }

    override fun showMoreInvoices() {
        val invoices = advancedInfo?.subscription?.invoices
        // flag 2 marks the "View" item that loads more invoices
        val visibilityButtonIndex = billingList.indexOfLast {
            (it is SettingsUi.BillingUi.InvoicesUi) && (it.flag == 2)
        }
        // Rows already on screen are identified by invoiceId, which buildInvoice fills from the
        // invoice name.
        val invoicesUi =
            billingList.filterIsInstance<SettingsUi.BillingUi.InvoicesUi>()
                .filter { it.flag != 2 }
        val invoicesUiNames = invoicesUi.map { it.invoiceId }
        val newInvoicesList: MutableList<SettingsUi.BillingUi.InvoicesUi> = mutableListOf()
        // Walks the full invoice list, adding at most five rows not yet shown. Example: 12
        // invoices with 3 shown; the first call adds 5 (8 shown), and the second adds the last 4.
        invoices?.forEachIndexed { index, invoice ->
            if (!invoicesUiNames.contains(invoice.name) && newInvoicesList.size < 5)
                // The index is the position in the full list, so a row added here is never index
                // 0, which is always among the first three already shown.
                newInvoicesList.add(buildInvoice(index, invoice))

        }
        // Inserting at the View item's index pushes that item down, keeping it after every invoice
        // row.
        billingList.addAll(visibilityButtonIndex, newInvoicesList)
        view?.updateInvoices(visibilityButtonIndex, newInvoicesList)
        // When shown plus added rows equal the total, the View item is searched again, because the
        // insert moved it, and then dropped from both lists.
        if ((invoices != null) && (newInvoicesList.size + invoicesUiNames.size) == invoices.size) {
            val removedItemIndex = billingList.indexOfLast {
                (it is SettingsUi.BillingUi.InvoicesUi) && (it.flag == 2)
            }
            billingList.removeAt(removedItemIndex)
            view?.removeItem(removedItemIndex)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than success only hides the dialog. A success with an unrecognised
        // request code sends nothing and leaves the dialog as it is.
        if (resultCode == Constants.RESULT_CODE_SUCCESS) {
            // Null when the returned intent or its extra is absent.
            val termsText = data?.getStringExtra("termsTextKey")
            // 257: deposit terms, 342: ticketing terms
            val venueInfoUpdate =
                when (requestCode) {
                    Constants.REQUEST_CODE_TERMS_DEPOSITS -> VenueInfoUpdateTO(
                        source.venue.id,
                        terms = termsText
                    )
                    Constants.REQUEST_CODE_TERMS_TICKETING -> VenueInfoUpdateTO(
                        source.venue.id,
                        ticketsTerms = termsText
                    )
                    else -> null
                }
            venueInfoUpdate?.let {
                // The request code and text are passed along so the success handler can write the
                // terms into the deposits item and close the dialog.
                compositeDisposable.add(updateVenueInfo(it, requestCode, termsText))
            }
        } else view?.hideDialog()
    }

    private fun loadAdvancedVenueInfo(): Disposable {
        // Each emitted value rebuilds the list. setupViews and hideProgress run only in the
        // completion callback, which RxJava does not call after an error.
        return source.getAdvancedInfo(source.venue.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                this.advancedInfo = it
                // Clearing first makes a repeated emission replace the items rather than append to
                // them.
                billingList.clear()
                billingList.addAll(getBillingList(it))
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                view?.setupViews(billingList)
            })
    }

    private fun updateContactEmail(email: String, position: Int): Disposable {
        // Looked up before the request so that both callbacks change the same object.
        val inputEmail = getCurrentInputState(R.string.email_for_invoices)
        return source.updateContactEmail(source.venue.id, email)
            .prepareObservable()
            .subscribe({
            }, {
                // On failure, the typed email stays in changedText with an error state, so the
                // user still sees it.
                inputEmail?.apply {
                    state = R.string.error
                    changedText = email
                    view?.updateItem(this, position)
                }
            }, {
                // Completion, not the empty value callback, marks the email as saved: it becomes
                // inputText and the pending text is cleared.
                inputEmail?.apply {
                    inputText = email
                    state = R.string.saved
                    changedText = ""
                    view?.updateItem(this, position)
                }
            })
    }

    private fun updateVenueInfo(
        venueInfo: VenueInfoUpdateTO,
        requestCode: Int? = null,
        termsText: String? = null,
        position: Int = -1
    ): Disposable {
        // A safe call on a null field gives null, so each flag is false when its field is missing.
        val isUpdatePercents = venueInfo.stripeGuestPercent?.isNotNull() == true
        val isUpdateTaxId = venueInfo.taxId?.isNotNull() == true
        // Taken before the request so the callbacks update the item that was current when the save
        // began.
        val taxTextState = getCurrentInputState(R.string.tax_info)
        return source.updateVenueInfo(venueInfo)
            .prepareSingle()
            .doOnSubscribe {
                // Percent and tax saves report through their item's state, so only other updates
                // show the global progress indicator.
                if (!isUpdatePercents && !isUpdateTaxId) view?.showProgress()
            }
            .subscribe({ message ->
                val deposit = billingList.filterIsInstance<SettingsUi.BillingUi.DepositsUi>()
                // Terms are written only when both the code and the text are present and exactly
                // one deposits item exists. Otherwise a terms update reaches the last branch,
                // which only hides progress.
                if (requestCode.isNotNull() && termsText.isNotNull() && deposit.size == 1) {
                    when (requestCode) {
                        Constants.REQUEST_CODE_TERMS_DEPOSITS -> termsText?.let {
                            deposit[0].depositTerms = it
                        }
                        Constants.REQUEST_CODE_TERMS_TICKETING -> termsText?.let {
                            deposit[0].ticketingTerms = it
                        }
                    }
                    view?.closeDialog()
                    view?.hideProgress()
                } else if (isUpdatePercents) {
                    getDepositsUi()?.apply {
                        state = R.string.saved
                        // -1 clears the pending slider value once saved; on failure it holds the
                        // rejected percent instead.
                        changedProgress = -1
                        // This branch runs only when stripeGuestPercent was non-null, so the
                        // assertion holds.
                        progress = venueInfo.stripeGuestPercent!!
                        // The default position -1 skips the redraw; the local item still changes.
                        position.takeUnless { it < 0 }?.let {
                            view?.updateItem(this, it)
                        }
                    }
                } else if (isUpdateTaxId) {
                    taxTextState?.apply {
                        inputText = venueInfo.taxId ?: ""
                        state = R.string.saved
                        changedText = ""
                        // The tax id is sent only from onInputObjectUpdate, which always supplies
                        // a real position.
                        view?.updateItem(this, position)
                    }
                } else {
                    view?.hideProgress()
                }
            }, {
                // Every failure reaches showError; percent and tax saves also put their item in
                // the error state and keep the rejected value as pending.
                if (isUpdatePercents) {
                    view?.showError(it)
                    getDepositsUi()?.apply {
                        state = R.string.error
                        changedProgress = venueInfo.stripeGuestPercent!!
                        position.takeUnless { it < 0 }?.let {
                            view?.updateItem(this, it)
                        }
                    }
                } else if (isUpdateTaxId) {
                    view?.showError(it)
                    taxTextState?.apply {
                        state = R.string.error
                        changedText = venueInfo.taxId ?: ""
                        position.takeUnless { it < 0 }?.let {
                            view?.updateItem(this, it)
                        }
                    }
                } else {
                    view?.showError(it)
                }
            })
    }

    private fun connectWithSquare(): Disposable {
        // The URL is shown in the completion callback; after an error only showError runs.
        return source.getSquareConnectionPage(source.venue.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                it.url?.let { squareLink = it }
            }, {
                view?.showError(it)
            }, {
                view?.hideProgress()
                view?.showLink(squareLink)
            })
    }

    private fun getBillingList(billingInfo: AdvancedInfoTO): MutableList<SettingsUi> {
        // The order of adds sets the screen order: deposits and tickets, subscription, payment and
        // invoices, invoice email input, then contact info.
        val billing = mutableListOf<SettingsUi>()
        addDepositAndTickets(billing, billingInfo)
        addSubscription(billing, billingInfo)
        addPaymentsAndInvoices(billing, billingInfo)
        billing.add(buildInputStates(billingInfo, true))
        billing.add(SettingsUi.ContactInfoUi)
        return billing
    }

    private fun buildInputStates(
        billingInfo: AdvancedInfoTO,
        isEmail: Boolean,
        updatedText: String? = null
    ): SettingsUi.BillingUi.InputStatesUi {
        // The isEmail flag picks the pattern, title, hint and starting text together; the pattern
        // and title are later used to tell the two inputs apart.
        val pattern = if (isEmail) Patterns.EMAIL_ADDRESS else null
        val title =
            if (isEmail) R.string.email_for_invoices
            else R.string.tax_info
        val hint =
            if (isEmail) R.string.info_example_com_hint
            else R.string.type_here
        // updatedText overrides the stored value; none of the calls here pass it, so the value
        // from billingInfo (or empty) is used.
        val inputText = updatedText ?: if (isEmail) billingInfo.stripeInvoiceEmail else billingInfo.taxId
        return SettingsUi.BillingUi.InputStatesUi(
            getRandomId(),
            pattern,
            source.getString(hint),
            source.getString(title),
            inputText ?: ""
        )
    }

    private fun addPaymentsAndInvoices(
        billing: MutableList<SettingsUi>,
        bInfo: AdvancedInfoTO
    ) {
        billing.add(
            SettingsUi.TitleAndDescUi(
                getRandomId(),
                titleId = R.string.payment_method_title
            )
        )
        val invoices = bInfo.subscription?.invoices
        // The card row appears only when a payment method exists; the button below is always
        // added.
        bInfo.paymentMethod?.apply { billing.add(buildPayment(this)) }
        billing.add(
            buildPaymentButton(
                bInfo.customer?.id ?: "",
                bInfo.paymentMethod
            )
        )
        // Example: 5 invoices give a title, 3 rows and a View item; exactly 3 give no View item;
        // none give no invoices section.
        if (!invoices.isNullOrEmpty()) {
            billing.add(
                SettingsUi.TitleAndDescUi(
                    getRandomId(),
                    titleId = R.string.invoices,
                    description = Spannable.Factory.getInstance().newSpannable("Your billing history")
                )
            )
            // Indices stay 0 to 2, so only the newest invoice can be shown as the latest paid one.
            invoices.take(3).forEachIndexed { index, invoice ->
                billing.add(buildInvoice(index, invoice))
            }
            if (invoices.size > 3)
                billing.add(
                    SettingsUi.BillingUi.InvoicesUi(
                        getRandomId(),
                        flag = 2,
                        date = "View"
                    )
                )
        }
    }

    private fun addSubscription(
        billing: MutableList<SettingsUi>,
        bInfo: AdvancedInfoTO
    ) {
        billing.add(SettingsUi.TitleAndDescUi(getRandomId(), titleId = R.string.subscription))
        billing.add(buildSubscription(bInfo))
    }

    private fun addDepositAndTickets(
        billing: MutableList<SettingsUi>,
        bInfo: AdvancedInfoTO
    ) {
        // The venue counts as connected when it has a non-blank Stripe id or the Square flag is
        // true; Stripe's text is used when both hold.
        val stripeId = source.venue.stripeConnectId
        val squareId = source.venue.squareConnect ?: false
        val isShowDepositUi = !stripeId.isNullOrBlank() || squareId
        val title = Spannable.Factory.getInstance().newSpannable("Account: ")
        title.setupSpan(0)
        val description:
                CharSequence = when {
            !stripeId.isNullOrBlank() -> SpannableStringBuilder()
                .append(source.getString(R.string.connected_with_stripe))
                .append("\n")
                .append(title)
                .append(bInfo.subscription?.customerName ?: "")
            squareId -> SpannableStringBuilder()
                .append(source.getString(R.string.connected_with_square))
                .append("\n")
                .append(title)
                .append(bInfo.subscription?.customerName ?: "")
            else -> source.getString(R.string.deposit_and_tickets_no_stripe_desc).toSpannable()
        }
        billing.add(
            SettingsUi.TitleAndDescUi(
                getRandomId(),
                titleId = R.string.deposits_and_ticketing,
                description = description as Spannable
            )
        )
        // Connected venues get the deposits item and the tax input; others get the two connect
        // buttons instead.
        if (isShowDepositUi) {
            val depositAndTicketsUi = buildDepositsUi(bInfo)
            billing.add(depositAndTicketsUi)
            billing.add(buildInputStates(bInfo, false))
        } else {
            billing.add(
                SettingsUi.SingleButtonUi(
                    getRandomId(),
                    bInfo.customer?.id ?: "",
                    R.string.connect_with_stripe,
                    R.color.colorHavelockBlueFifth,
                    R.color.colorWhiteText,
                    ISettingsButton.Deposits.Stripe
                )
            )
            billing.add(
                SettingsUi.SingleButtonUi(
                    getRandomId(),
                    "",
                    R.string.connect_with_square,
                    R.color.colorHavelockBlueFifth,
                    R.color.colorWhiteText,
                    ISettingsButton.Deposits.Square
                )
            )
        }
    }

    private fun buildDepositsUi(bInfo: AdvancedInfoTO): SettingsUi.BillingUi.DepositsUi {
        // Missing values default to empty terms, a guest percent of 100 and no photo requirement.
        return SettingsUi.BillingUi.DepositsUi(
            getRandomId(),
            bInfo.depositsTerms ?: "",
            bInfo.ticketsTerms ?: "",
            bInfo.guestPercent ?: 100,
            bInfo.requiredDepositPhoto ?: false
        )
    }

    /**
     * The parameter named source hides the repository property inside this method. A null payment
     * method gives a yellow Add button with black text; otherwise a blue Update button with white
     * text.
     */
    private fun buildPaymentButton(
        customerId: String,
        source: SourceInfo?
    ): SettingsUi.SingleButtonUi {
        val isEmpty = source.isNull()
        val backgroundColor = if (isEmpty) R.color.duskYellow else R.color.colorHavelockBlueFifth
        val color = if (isEmpty) R.color.black else R.color.colorWhiteText
        val btnText = if (isEmpty) R.string.add_payment_method
        else R.string.update_payment_method
        val btnType = if (isEmpty) ISettingsButton.IPayment.Add
        else ISettingsButton.IPayment.Edit
        return SettingsUi.SingleButtonUi(
            getRandomId(),
            customerId,
            btnText,
            backgroundColor,
            color,
            btnType
        )
    }

    private fun buildInvoice(
        index: Int,
        invoice: Invoice
    ): SettingsUi.BillingUi.InvoicesUi {
        // Produces "Unknown" when there is no date. A missing day or year prints "--", and a
        // missing month prints "null" through %s.
        val invoiceDate =
            invoice.date?.let {
                // Names of three or more letters are shortened to a capitalized three-letter form
                val month = it.month?.lowercase(Locale.ROOT)?.let { name ->
                    if (name.length >= 3)
                        // A month such as "MARCH" becomes "march", then "March", then "Mar"; a
                        // name shorter than three letters stays lowercase.
                        name.replaceFirstChar { char -> char.uppercase(Locale.ROOT) }.substring(0, 3)
                    else name
                }
                val day = it.dayOfMonth?.toString() ?: "--"
                val year = it.year?.toString() ?: "--"
                String.format("%s %s, %s", month, day, year)
            } ?: "Unknown"
        val isFirst = index == 0
        // The comparison ignores case, so "PAID" also counts.
        val isPaid = "paid".equals(invoice.status, true)
        // 1: latest paid invoice, 0: older paid invoice, 3: unpaid invoice
        val state = if (isPaid) {
            if (isFirst) 1
            else 0
        } else 3
        return SettingsUi.BillingUi.InvoicesUi(
            getRandomId(),
            invoice.name ?: "",
            invoiceDate,
            state,
            SettingsUi.BillingUi.FailureUi(
                invoice.charge?.failureMessage ?: "",
                invoice.charge?.source?.last4 ?: "",
                CardBrand.fromCode(invoice.charge?.source?.brand).displayName
            ),
            invoice.url ?: ""
        )
    }

    private fun buildPayment(source: SourceInfo): SettingsUi.BillingUi.PaymentUi {
        // The expiry month is zero-padded to two digits and the year is printed as given, so month
        // 3 shows as "03".
        return SettingsUi.BillingUi.PaymentUi(
            getRandomId(),
            CardBrand.fromCode(source.brand).icon,
            source.last4,
            String.format("%02d/%d", source.expMonth, source.expYear)
        )
    }

    private fun buildSubscription(bInfo: AdvancedInfoTO): SettingsUi.BillingUi.SubscriptionUi {
        val nextBillingDate =
            bInfo.subscription?.currentPeriodEndDate?.let { date ->
                date.toFormat("yyyy-MM-dd", "EEE, MMM dd, yyyy")
            }
        val nextBillingTime =
            bInfo.subscription?.currentPeriodEndTime?.let { time ->
                time.toFormat("hh:mm:ss", "hh:mm a")
            }
        // A missing date or time prints "null" in its slot.
        val nextBilling = String.format("%s, %s", nextBillingDate, nextBillingTime)
        val planPrice = bInfo.subscription?.plan?.cost ?: 0.0
        val price = planPrice.toPrice()
        // amountOff is divided by 100. Without it, percentOff / 100 times the plan price is used.
        // Example: a 50.0 plan with percentOff 20 gives 10.0, and amountOff 500 gives 5.0.
        val discount =
            bInfo.subscription?.discount?.coupon?.amountOff?.toDouble()?.div(100)
                ?: bInfo.subscription?.discount?.coupon?.percentOff?.toDouble()?.div(100)
                    ?.times(planPrice)
                ?: 0.0
        val tax = bInfo.subscription?.tax ?: 0.0
        val expTax = tax.toPrice()
        val total = calculateTotal(planPrice, discount, tax)
        // A cancelled plan takes priority over an active one; when neither is true, the trial text
        // is shown.
        val isCancelled = bInfo.subscription?.cancelled ?: false
        val subscriptionState = bInfo.subscription?.subscriptionStatus ?: false
        val planName =
            when {
                isCancelled -> R.string.plan_will_be_cancelled
                subscriptionState -> R.string.plan_is_active
                else -> R.string.trial_ends
            }
        val subscribedPlanName = getPlanName(bInfo.subscription?.plan?.id)
        val subscriptionPlanName =
            String.format("%s Plan", subscribedPlanName)
        return SettingsUi.BillingUi.SubscriptionUi(
            getRandomId(),
            subscriptionPlanName,
            planName,
            nextBilling,
            bInfo.subscription?.plan?.period ?: "month",
            price,
            discount.toPrice(),
            expTax,
            total
        )
    }

    private fun calculateTotal(price: Double, discount: Double, expTax: Double): String {
        // Tax is added as an amount, not a rate: 50 − 10 + 4 gives 44.
        val total = price - discount + expTax
        return total.toPrice()
    }

    /**
     * Puts the venue's currency in front. "#.##" keeps at most two decimals and drops trailing
     * zeros: 44.0 becomes "44", 9.5 stays "9.5", and 9.999 rounds to "10". Null formats as 0.
     */
    private fun Double?.toPrice(): String {
        return String.format(
            "%s%s",
            source.venue.currency(),
            DecimalFormat("#.##").format(this ?: 0.0)
        )
    }

    /**
     * Checks case-insensitively in the order full, light, medium, so "venue-LIGHT-monthly" gives
     * "Light". A null, blank or unmatched id gives "Free".
     */
    private fun getPlanName(planId: String?): String {
        var name = "Free"
        if (planId.isNullOrBlank())
            return name
        else if (planId.contains("full", ignoreCase = true))
            name = "Full"
        else if (planId.contains("light", ignoreCase = true))
            name = "Light"
        else if (planId.contains("medium", ignoreCase = true))
            name = "Medium"
        return name
    }
}
