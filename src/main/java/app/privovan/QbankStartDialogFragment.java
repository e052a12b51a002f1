/*
 * Dialog that lets the user pick a question bank curriculum. It requests the curriculum list when
 * its view is created, on every connectivity change and when the error panel is tapped. A
 * CurriculumListEvent hides that panel and fills a QbankItemsAdapter, while a
 * CurriculumListErrorEvent shows it. It is registered on the default EventBus from onCreate to
 * onDetach.
 */
package app.privovan;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.RecyclerHeaderBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QbankStartDialogFragment extends DialogFragment {
    public static final int DEFAULT_ID = 0;

    private RecyclerHeaderBinding binding;
    private boolean prevTest;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // no title bar
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }


    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {

        ApiService.getCurriculumForQbankList(getContext());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerHeaderBinding.inflate(inflater, container);

        //register injection
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectQbankStartDialogFragment(this);


        binding.tvMessage.setText(getString(R.string.qbank_select_curriculum));

        getArguments().getInt("qbank_id", -1);
        // The qbank_prev_test argument replaces the field, and the current value is kept when the
        // key is absent.
        prevTest = getArguments().getBoolean("qbank_prev_test", prevTest);


        ApiService.getCurriculumForQbankList(this.getContext());

        // retry loading the curriculum list
        binding.inPanel.getRootLayout().setOnClickListener(
                v -> ApiService.getCurriculumForQbankList(getContext())
        );


        return binding.getRootLayout();
    }


    @Subscribe
    public void onItemSelected(QbankItemHolder event) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both handlers share a name; EventBus chooses between them by the event parameter type.
     */
    @Subscribe
    public void onCurriculumListReceived(CurriculumListErrorEvent event) {
        binding.inPanel.getRootLayout().setVisibility(View.VISIBLE);
        Log.d("t", "Curriculum list error.");

    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListEvent event) {
        binding.inPanel.getRootLayout().setVisibility(View.GONE);

        QbankItemsAdapter adapter = new QbankItemsAdapter(getContext(), event.getCurriculum());
        binding.header.setAdapter(adapter);
        // A fresh adapter and a vertical, non-reversed layout manager are set for each list
        // received.
        binding.header.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        Log.d("t", "Curriculum list received" + event.getCurriculum());

    }
}
