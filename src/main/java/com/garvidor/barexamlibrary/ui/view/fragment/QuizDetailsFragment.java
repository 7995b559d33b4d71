/*
 * Shows one quiz's details and handles its payment through the server. On creation it posts
 * quiz_details. A discount code is posted to quiz_discount, whose answer redraws the page through
 * the same details LiveData and showDetails. Paying posts quiz_pay with the code and the payment
 * type. An accepted answer redraws the details, while a refused one either opens the answer's link
 * or shows its message in a dialog. The code field, apply and pay buttons show only while the
 * answer's paid flag is false. The start button, which opens the exam, shows only when paid is
 * true.
 */
package com.garvidor.barexamlibrary.ui.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.garvidor.barexamlibrary.data.QuizRepository;
import com.garvidor.barexamlibrary.ui.view.activity.MainActivity;
import com.garvidor.barexamlibrary.utils.manager.DialogManager;
import com.google.gson.JsonObject;

import org.koin.java.KoinJavaComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import garvidor.companyapp.training.R;

/**
 * A quiz's details and its payment. A discount code is checked by the server, which answers the
 * price to pay; paying goes through the server (from the wallet, or on to the payment gateway's
 * link). The exam opens only when the server says the quiz is paid for or free.
 */
public class QuizDetailsFragment extends Fragment {

    /** How the quiz is paid: from the user's wallet on the server, or at the payment gateway. */
    public enum TypePayment {
        WALLET, GATEWAY
    }

    private final QuizRepository repository = KoinJavaComponent.get(QuizRepository.class);
    private final MutableLiveData<JsonObject> details = new MutableLiveData<>();
    private final MutableLiveData<JsonObject> payment = new MutableLiveData<>();
    /**
     * These Function1 wrappers let CallbackObserver call showDetails and showPayment, each with
     * the answer cast to JsonObject.
     */
    private final Function1<Object, Unit> showDetails = value -> {
        showDetails((JsonObject) value);
        return Unit.INSTANCE;
    };
    private final Function1<Object, Unit> showPayment = value -> {
        showPayment((JsonObject) value);
        return Unit.INSTANCE;
    };
    private String quizUuid;
    private View root;

    public static QuizDetailsFragment newInstance(String quizUuid) {
        QuizDetailsFragment fragment = new QuizDetailsFragment();
        Bundle args = new Bundle();
        args.putString("quiz_uuid", quizUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.quiz_fragment_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        root = view;
        quizUuid = requireArguments().getString("quiz_uuid");
        EditText code = view.findViewById(R.id.edtQuizCode);
        TextView price = view.findViewById(R.id.tvQuizPrice);
        TextView finalPrice = view.findViewById(R.id.tvQuizFinalPrice);
        TextView message = view.findViewById(R.id.tvQuizMessage);
        View apply = view.findViewById(R.id.btnQuizApplyCode);
        View payWallet = view.findViewById(R.id.btnQuizPayWallet);
        View payGateway = view.findViewById(R.id.btnQuizPayGateway);
        View start = view.findViewById(R.id.btnQuizStart);
        // All three listeners receive the same views. Both pay buttons get mode 1 and differ only
        // in the TypePayment they carry, which onPayClick sends as type_payment. Apply gets mode
        // 0, and its handler does not read the payment value.
        apply.setOnClickListener(new QuizPaymentClickListener(code, this, TypePayment.WALLET, price, finalPrice, message,
                apply, payWallet, payGateway, start, 0));
        payWallet.setOnClickListener(new QuizPaymentClickListener(code, this, TypePayment.WALLET, price, finalPrice, message,
                apply, payWallet, payGateway, start, 1));
        payGateway.setOnClickListener(new QuizPaymentClickListener(code, this, TypePayment.GATEWAY, price, finalPrice, message,
                apply, payWallet, payGateway, start, 1));
        // The cast requires hosting by MainActivity. open puts the exam on the back stack, so back
        // from the exam returns here.
        start.setOnClickListener(v -> ((MainActivity) requireActivity()).open(ExamFragment.newInstance(quizUuid)));
        details.observe(getViewLifecycleOwner(), new CallbackObserver(showDetails, 5));
        payment.observe(getViewLifecycleOwner(), new CallbackObserver(showPayment, 6));
        message.setText(R.string.quiz_loading);
        // The same LiveData takes the answer and any failure. showDetails checks for a refusal
        // first, so it handles both.
        repository.post("quiz_details", details, details, "quiz_uuid", quizUuid);
    }

    static String price(Fragment fragment, long price) {
        // A price of 0 gives the free text, and any other value fills the price format with the
        // number as given.
        return price == 0 ? fragment.getString(R.string.quiz_free) : fragment.getString(R.string.quiz_price, price);
    }

    private void showDetails(JsonObject answer) {
        TextView message = root.findViewById(R.id.tvQuizMessage);
        if (QuizRepository.refused(answer)) {
            message.setText(answer.get("message").getAsString());
            return;
        }
        JsonObject quiz = answer.getAsJsonObject("data");
        // The paid flag decides the layout. When true, the code field, apply and both pay buttons
        // hide and start shows. When false it is the reverse, and the to-pay text shows
        // final_price and the wallet value.
        boolean paid = quiz.get("paid").getAsBoolean();
        ((TextView) root.findViewById(R.id.tvQuizTitle)).setText(quiz.get("title").getAsString());
        ((TextView) root.findViewById(R.id.tvQuizDescription)).setText(getString(R.string.quiz_description,
                quiz.get("description").getAsString(), quiz.get("question_count").getAsInt(), quiz.get("duration").getAsInt()));
        ((TextView) root.findViewById(R.id.tvQuizPrice)).setText(price(this, quiz.get("price").getAsLong()));
        ((TextView) root.findViewById(R.id.tvQuizFinalPrice)).setText(paid ? getString(R.string.quiz_paid)
                : getString(R.string.quiz_to_pay, price(this, quiz.get("final_price").getAsLong()), quiz.get("wallet").getAsString()));
        message.setText("");
        for (int id : new int[]{R.id.edtQuizCode, R.id.btnQuizApplyCode, R.id.btnQuizPayWallet, R.id.btnQuizPayGateway}) {
            root.findViewById(id).setVisibility(paid ? View.GONE : View.VISIBLE);
        }
        root.findViewById(R.id.btnQuizStart).setVisibility(paid ? View.VISIBLE : View.GONE);
    }

    private void showPayment(JsonObject answer) {
        // An accepted payment answer is read as a details answer and redraws the page. If it
        // reports paid, the start button appears.
        if (!QuizRepository.refused(answer)) {
            showDetails(answer);
            return;
        }
        String message = answer.get("message").getAsString();
        ((TextView) root.findViewById(R.id.tvQuizMessage)).setText(message);
        // A refusal that carries a link, as a gateway payment can, opens it with ACTION_VIEW.
        // Without a link, the refusal message is shown in a dialog as well as in the message text.
        if (answer.has("link")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(answer.get("link").getAsString())));
        } else {
            DialogManager.show(requireContext(), message);
        }
    }

    public static void onQuizDetailsChanged(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void onPaymentChanged(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void onApplyDiscountClick(EditText code, QuizDetailsFragment fragment, TypePayment payment, TextView price,
                                            TextView finalPrice, TextView message, View apply, View payWallet,
                                            View payGateway, View start, View view) {
        message.setText(R.string.quiz_loading);
        // Sends the trimmed code, which may be "". The answer goes to details, so showDetails
        // redraws the final price, or shows the refusal message on a bad code.
        fragment.repository.post("quiz_discount", fragment.details, fragment.details,
                "quiz_uuid", fragment.quizUuid, "code", code.getText().toString().trim());
    }

    public static void onPayClick(EditText code, QuizDetailsFragment fragment, TypePayment payment, TextView price,
                                  TextView finalPrice, TextView message, View apply, View payWallet,
                                  View payGateway, View start, View view) {
        message.setText(R.string.quiz_loading);
        // type_payment is the enum's name, "WALLET" or "GATEWAY". The trimmed code goes along so
        // any discount is applied to the payment.
        fragment.repository.post("quiz_pay", fragment.payment, fragment.payment, "quiz_uuid", fragment.quizUuid,
                "code", code.getText().toString().trim(), "type_payment", payment.name());
    }
}
