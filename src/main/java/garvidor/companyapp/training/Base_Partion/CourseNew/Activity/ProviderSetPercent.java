package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Holds what a request for the user's progress percents needs. The home screen builds it and
 * never reaches reqSetPercent, so no request is made.
 */
public class ProviderSetPercent {
    private final Context context;
    private final RetrofitApiInterface retrofitApiInterface;

    public ProviderSetPercent(Context context, RetrofitApiInterface retrofitApiInterface) {
        this.context = context;
        this.retrofitApiInterface = retrofitApiInterface;
    }

    /**
     * Its body is empty: a call sends no request, reads no field and changes nothing.
     */
    public void reqSetPercent() {
    }
}
