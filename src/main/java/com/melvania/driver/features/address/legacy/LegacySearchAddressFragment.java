/*
 * Lets the user type an address, lists autocomplete suggestions, and resolves a tapped suggestion
 * to full place details. Typed text (debounced 400 ms) and keyboard search submits are pushed into
 * subjects that feed one request stream, and its latest answer replaces the adapter's rows. A
 * tapped row is marked loading and fed into one shared detail request. In normal mode the details
 * go to a NewPlaceListener; in destination mode, read from the fragment arguments, they go to
 * DestinationModeManager, whose state events re-enable the list, show dialogs or close the screen.
 * init uses the injected fields, so injection must happen first; subscriptions made there are
 * cleared in onPause.
 */
package com.melvania.driver.features.address.legacy;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.melvania.core.optional.Optional;
import com.melvania.driver.App;
import com.melvania.driver.R;
import com.melvania.driver.features.address.data.AddressApi;
import com.melvania.driver.features.address.data.PlaceDetailDto;
import com.melvania.driver.features.address.data.PlaceDto;
import com.melvania.driver.features.address.data.PlacesDto;
import com.melvania.driver.module.common.DecimalFormat;
import com.melvania.driver.module.drive.DestinationModeError;
import com.melvania.driver.module.drive.DestinationModeManager;
import com.melvania.driver.module.drive.SetDestinationState;
import com.melvania.driver.module.drive.layers.MapLayerFragment;
import com.melvania.driver.service.position.PositionInteractor;
import com.melvania.driver.utility.AnimationUtils;
import com.melvania.driver.utility.Toaster;
import com.melvania.driver.utility.Utils;
import com.melvania.driver.utility.dialog.CustomDialog;
import com.melvania.driver.utility.dialog.DialogUtils;
import com.torvelix.logging.LoggerKt;
import com.torvelix.translations.LocalizedText;
import com.torvelix.translations.LocalizerKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Fragment that displays search engine for address
 */
public class LegacySearchAddressFragment extends MapLayerFragment {

    /**
     * Receives trimmed text on every edit; it drives both the destination panel visibility and the
     * debounced autocomplete.
     */
    private PublishSubject<String> autoCompleteQuery = PublishSubject.create();

    /**
     * Receives text submitted from the keyboard action, which skips the debounce.
     */
    private PublishSubject<String> addressSearch = PublishSubject.create();

    /**
     * Receives places the user tapped; this is the source of the shared detail request.
     */
    private PublishSubject<PlaceDto> selectNewAddress = PublishSubject.create();

    private LegacySearchAddressAdapter adapter;

    private Animation resultListInAnim;

    private NewPlaceListener placeListener = null;

    @BindView(R.id.addresses_input)
    EditText addressInput;

    @BindView(R.id.addresses_list)
    ListView addressesList;

    @BindView(R.id.addresses_list_container)
    View resultListContainer;

    @BindView(R.id.addresses_no_result)
    View noResult;

    @BindView(R.id.destination_mode_container)
    LinearLayout destinationModeContainer;

    @BindView(R.id.destination_mode_lives)
    TextView destinationModeLives;

    /**
     * Read from the arguments in onViewCreated; it decides which of the two place-detail
     * subscriptions acts on a result.
     */
    private boolean destinationModeEnabled = false;

    /**
     * Each dialog is kept so onPause can dismiss whichever one is still showing.
     */
    private CustomDialog destinationRefusedDialog;
    private CustomDialog destinationQuotaReachedDialog;
    private CustomDialog destinationPeakTimeDialog;

    @NonNull
    private CompositeDisposable disposables = new CompositeDisposable();

    PositionInteractor positionInteractor;

    AddressApi addressApi;

    DestinationModeManager destinationModeManager;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_search_address;
    }

    @Override
    protected void init() {
        super.init();

        // Shows the remaining destination-mode attempts as localized text, with the number
        // formatted into the "count" property.
        disposables.add(destinationModeManager.getRemainingLives()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Integer>) remainingLives -> {
                    Map<String, String> properties = new HashMap<>();
                    properties.put("count", DecimalFormat.decimalFormat(remainingLives));

                    LocalizedText.StringText text = new LocalizedText.StringText(R.string.destination_mode_attempts, properties, null);
                    destinationModeLives.setText(LocalizerKt.localize(this.requireContext(), text));
                }));

        // The adapter is kept across view recreation so earlier results survive; only the new list
        // view needs it attached again.
        if (adapter == null) {
            adapter = new LegacySearchAddressAdapter(getActivity());
        }
        addressesList.setAdapter(adapter);

        // Init Animation tools
        loadAnimations();

        // When results are already listed, the destination panel is hidden so it does not sit over
        // them.
        if (adapter.getCount() > 0) {
            destinationModeContainer.setVisibility(View.GONE);
        }

        // Fetch the details of the selected place, shared by the normal and the destination mode subscriptions
        Observable<PlaceDetailDto> placeDetail = this.selectNewAddress
                .doOnNext((Consumer<PlaceDto>) placeDto -> addressesList.setEnabled(false))
                .flatMapMaybe(placeDto -> this.addressApi.fetchPlaceDetail(placeDto.getUrl())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            // On a failed detail request the list is re-enabled, loaders cleared
                            // and a toast shown; onErrorComplete then turns the error into an
                            // empty completion, so the outer stream stays alive for the next tap.
                            addressesList.setEnabled(true);
                            this.adapter.removeLoaders();
                            showDefaultErrorToast();
                        })
                        .toMaybe()
                        .onErrorComplete())
                .share();

        // placeDetail is shared, so one tap causes one request even though two subscriptions
        // listen; each filters on destinationModeEnabled, so only one acts.
        disposables.addAll(
                this.autoCompleteQuery
                        .map(String::isEmpty)
                        .filter((Predicate<Boolean>) isQueryEmpty -> this.destinationModeEnabled)
                        .subscribe((Consumer<Boolean>) isQueryEmpty -> {
                            // Only in destination mode: the panel shows while the query is empty
                            // and hides once the user types.
                            this.destinationModeContainer.setVisibility(isQueryEmpty ? View.VISIBLE : View.GONE);
                        }),

                Observable.merge(
                        this.autoCompleteQuery.debounce(400L, TimeUnit.MILLISECONDS),
                        this.addressSearch
                ).switchMapSingle(query -> this.addressApi.autocomplete(query, this.positionInteractor.getLastPosition().toQueryParameters())
                        .map((Function<PlacesDto, Optional<PlacesDto>>) Optional::of)
                        .onErrorReturn(throwable -> Optional.empty())
                        .subscribeOn(Schedulers.io()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Optional<PlacesDto>>) optionalPlace -> {
                            // switchMapSingle drops an older pending request when a newer query
                            // arrives, so typing "ab" then "abc" within 400 ms sends only "abc". A
                            // failed request becomes Optional.empty, which clears the list.
                            this.adapter.replacePlaces(optionalPlace);
                            // INVISIBLE keeps the "no result" view's space when at least one place
                            // came back; an empty or failed answer shows it.
                            this.noResult.setVisibility(optionalPlace.isPresent() && optionalPlace.get().getResults().size() > 0 ? View.INVISIBLE : View.VISIBLE);
                        }, (Consumer<Throwable>) throwable -> showDefaultErrorToast()),

                placeDetail
                        .filter((Predicate<PlaceDetailDto>) placeDetailsDto -> !this.destinationModeEnabled)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext((Consumer<PlaceDetailDto>) placeDetailDto -> {
                            // Undoes the list disabling done when the tap entered the stream.
                            addressesList.setEnabled(true);
                            this.adapter.removeLoaders();
                        })
                        .subscribe((Consumer<PlaceDetailDto>) placeDetailDto -> {
                            // With no listener set, loaders are still cleared but the list and
                            // input text stay as they were.
                            if (this.placeListener != null) {
                                this.placeListener.onNewPlaceReceived(placeDetailDto);
                                this.adapter.replacePlaces(Optional.empty());
                                this.addressInput.setText("");
                            } else {
                                LoggerKt.info("Please provide a listener before using selecting an address");
                            }
                        }, (Consumer<Throwable>) throwable -> showDefaultErrorToast())
        );

        // In destination mode the details go to the manager; its outcome arrives through
        // getSetDestinationState below, so the list stays disabled until then.
        disposables.add(placeDetail
                .filter((Predicate<PlaceDetailDto>) placeDetailsDto -> this.destinationModeEnabled)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<PlaceDetailDto>) placeDetailDto -> this.destinationModeManager.setNewDestination(placeDetailDto),
                        (Consumer<Throwable>) throwable -> showDefaultErrorToast())
        );

        disposables.add(destinationModeManager.getSetDestinationState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<SetDestinationState>) event -> {
                    // Loading keeps the list disabled, Success closes the screen, Error shows the
                    // matching dialog; any other state is ignored.
                    if (event instanceof SetDestinationState.Loading) {
                        this.handleNewDestinationLoading();
                    } else if (event instanceof SetDestinationState.Success) {
                        this.handleNewDestinationSuccess();
                    } else if (event instanceof SetDestinationState.Error) {
                        SetDestinationState.Error errorEvent = (SetDestinationState.Error) event;
                        this.handleNewDestinationErrors(errorEvent.getError());
                    }
                }));

        // The entrance animation's end listener focuses the input and opens the keyboard.
        this.resultListContainer.startAnimation(this.resultListInAnim);
    }

    /**
     * Each known error builds a dialog kept in its own field for onPause; any other error only
     * shows a toast.
     */
    private void handleNewDestinationErrors(DestinationModeError error) {
        this.addressesList.setEnabled(true);
        this.adapter.removeLoaders();
        if (error instanceof DestinationModeError.DestinationRefused) {
            this.destinationRefusedDialog = DialogUtils.INSTANCE.buildDestinationRefusedError(this.activity);
            destinationRefusedDialog.show();
        } else if (error instanceof DestinationModeError.QuotaReached) {
            this.destinationQuotaReachedDialog = DialogUtils.INSTANCE.buildDestinationQuotaReachedError(this.activity, ((DestinationModeError.QuotaReached) error).getCurrentUses(), ((DestinationModeError.QuotaReached) error).getMaxUses());
            destinationQuotaReachedDialog.show();
        } else if (error instanceof DestinationModeError.PeakTime) {
            this.destinationPeakTimeDialog = DialogUtils.INSTANCE.buildDestinationPeakTimeError(this.activity);
            destinationPeakTimeDialog.show();
        } else {
            this.showDefaultErrorToast();
        }
    }

    private void handleNewDestinationLoading() {
        this.addressesList.setEnabled(false);
    }

    /**
     * After a destination is set, results and input are cleared and this fragment is popped off
     * the back stack.
     */
    private void handleNewDestinationSuccess() {
        this.addressesList.setEnabled(true);
        this.adapter.removeLoaders();
        this.adapter.replacePlaces(Optional.empty());
        this.addressInput.setText("");
        this.activity.getSupportFragmentManager().popBackStack();
    }

    private void loadAnimations() {
        this.resultListInAnim = AnimationUtils.INSTANCE.getSlideUpInAnimation(this.getActivity(), this.resultListContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation can end after the view is gone or the fragment removed, so focus
                // and keyboard are requested only while both still exist.
                if (LegacySearchAddressFragment.this.addressInput != null && LegacySearchAddressFragment.this.isAdded()) {
                    LegacySearchAddressFragment.this.addressInput.requestFocus();
                    ((InputMethodManager) LegacySearchAddressFragment.this.getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(LegacySearchAddressFragment.this.addressInput, InputMethodManager.SHOW_IMPLICIT);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    @OnTextChanged(R.id.addresses_input)
    void addressInputChanged(CharSequence query) {
        // Trimming makes whitespace-only input count as an empty query, which shows the
        // destination panel again.
        this.autoCompleteQuery.onNext(query.toString().trim());
    }

    @OnItemClick(R.id.addresses_list)
    void onClickAddress(int position) {
        if (adapter == null) {
            return;
        }

        // Hide keyboard immediately
        Utils.INSTANCE.hideKeyboard(this.activity);

        // The row is marked loading before the place is emitted, so its loader shows while details
        // are fetched; the list itself is disabled by the detail stream.
        Pair<PlaceDto, Boolean> placeData = adapter.getItem(position);
        adapter.updatePlaceState(position, Pair.create(placeData.first, true));

        // Trigger place selected
        this.selectNewAddress.onNext(placeData.first);
    }

    @OnEditorAction(R.id.addresses_input)
    boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Done or Search from the keyboard, or an Enter key press, submits the trimmed text at
        // once; returning false lets the editor's default handling run.
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            this.addressSearch.onNext(view.getText().toString().trim());
        }
        return false;
    }

    @OnClick(R.id.addresses_list_header_close)
    void onClickCloseView() {
        // Closing is skipped when there is no activity or the fragment is detached.
        if (this.activity != null && !this.isDetached()) {
            Utils.INSTANCE.hideKeyboard(this.activity);
            this.activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the search component created in onViewCreated.
        App.Companion.getInstance().clearSearchComponent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // clear disposes every subscription made in init; shown dialogs are dismissed and their
        // references dropped.
        disposables.clear();
        if (this.destinationRefusedDialog != null && this.destinationRefusedDialog.isShowing()) {
            this.destinationRefusedDialog.dismiss();
            this.destinationRefusedDialog = null;
        }
        if (this.destinationQuotaReachedDialog != null && this.destinationQuotaReachedDialog.isShowing()) {
            this.destinationQuotaReachedDialog.dismiss();
            this.destinationQuotaReachedDialog = null;
        }
        if (this.destinationPeakTimeDialog != null && this.destinationPeakTimeDialog.isShowing()) {
            this.destinationPeakTimeDialog.dismiss();
            this.destinationPeakTimeDialog = null;
        }
    }

    private void showDefaultErrorToast() {
        Toaster.INSTANCE.error(LegacySearchAddressFragment.this.getActivity(), R.string.legacy_toast_error_occurred);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills addressApi, positionInteractor and destinationModeManager before anything reads
        // them.
        App.Companion.getInstance().plusSearchComponent().inject(this);
        if (this.getArguments() != null) {
            // A missing key means normal mode.
            this.destinationModeEnabled = this.getArguments().getBoolean("DESTINATION_MODE_ENABLED", false);
        }
        if (destinationModeEnabled) {
            this.destinationModeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listener for new place event
     */
    public interface NewPlaceListener {
        /**
         * Called with resolved place details in normal mode only.
         */
        void onNewPlaceReceived(PlaceDetailDto placeDetail);
    }
}
