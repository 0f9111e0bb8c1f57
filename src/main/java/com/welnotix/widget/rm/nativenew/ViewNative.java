/*
 * Shows one promoted app as a card with icon, headline and body, or hides itself if nothing
 * qualifies. The constructor starts a worker thread that loads the feed through
 * PremiumChecker.loadNativeItem, filters the candidates and makes a weighted random choice. That
 * thread stores the pick in itemNative and posts message 1 to a Handler, and every other outcome
 * posts 2. The Handler is created in the constructor without a Looper, so its callback runs on the
 * constructing thread's looper, where init builds the views. Tapping the call-to-action opens the
 * store page and records the package.
 */
package com.welnotix.widget.rm.nativenew;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welnotix.remiads.nativenew.AdsNativeItem;
import com.welnotix.remiads.nativenew.ItemNative;
import com.welnotix.remiads.nativenew.ItemRemove;
import com.welnotix.widget.R;
import com.welnotix.widget.rm.utils.RmUtils;

import java.util.ArrayList;
import java.util.Random;

import premium.PremiumChecker;

public class ViewNative extends RelativeLayout {
    /**
     * Written by the worker thread just before it posts message 1, then read by the Handler and by
     * actionClick. It stays null until a pick succeeds, so a tap before then does nothing.
     */
    private ItemNative itemNative;

    public ViewNative(Context context) {
        super(context);
        test();
    }

    private void test() {
        // Message 1 means a candidate was stored in itemNative. Any other value, including the 2
        // sent on every failure path, hides the view.
        Handler handler = new Handler(message -> {
            if(message.what == 1){
                if(itemNative != null){
                    init(itemNative);
                }else {
                    setVisibility(View.GONE);
                }
            }else {
                setVisibility(View.GONE);
            }
            return true;
        });
        // Loading and filtering run off the constructing thread, and results reach the views only
        // through handler messages.
        new Thread(() -> {
            AdsNativeItem item = PremiumChecker.loadNativeItem(getContext());
            if(item == null){
                handler.sendEmptyMessage(2);
                return;
            }

            // If this app's own package is listed in gone, nothing is shown at all.
            if(item.gone != null && item.gone.size() > 0){
                for (String pkg : item.gone){
                    if(pkg.equals(getContext().getPackageName())){
                        handler.sendEmptyMessage(2);
                        return;
                    }
                }
            }

            if(item.apps == null || item.apps.size() == 0){
                handler.sendEmptyMessage(2);
                return;
            }

            ArrayList<String> arr = PremiumChecker.loadExcludedPackages(getContext());
            ArrayList<ItemNative> arrLoad = new ArrayList<>();
            int count = 0;

            // The first remove entry whose pkg equals this app's package is used. Its app list
            // names packages this app must not promote.
            ItemRemove remove = null;
            if(item.remove != null && item.remove.size() > 0){
                for (ItemRemove rm: item.remove){
                    if(rm.pkg.equals(getContext().getPackageName())){
                        remove = rm;
                        break;
                    }
                }
            }

            // A candidate survives only if it is not this app, is not installed, is not in the
            // excluded list and is not in this app's remove list. count sums the num weights of
            // the survivors.
            for (ItemNative app:item.apps){
                if(getContext().getPackageName().equals(app.pkg)){
                    continue;
                }

                // isPackageInstalled returns false for a null or empty pkg, so such an entry
                // passes this check.
                boolean isLoad = !RmUtils.isPackageInstalled(getContext(),app.pkg);
                if(isLoad){
                    for (String st: arr){
                        if(st.equals(app.pkg)){
                            isLoad = false;
                            break;
                        }
                    }
                }

                if(isLoad && remove != null){
                    if(remove.app != null && remove.app.size() > 0){
                        for (String pkg:remove.app){
                            if(pkg.equals(app.pkg)){
                                isLoad = false;
                                break;
                            }
                        }
                    }
                }
                if(isLoad){
                    arrLoad.add(app);
                    count = count + app.num;
                }
            }


            if(arrLoad.size() == 0){
                handler.sendEmptyMessage(2);
                return;
            }

            // weighted random pick by each app's num
            Random randomGenerator = new Random();
            // count must be positive. nextInt throws for a zero or negative bound, so candidates
            // that all have num 0 hide the view instead.
            if(count <= 0){
                handler.sendEmptyMessage(2);
                return;
            }
            // Example: survivors weighted 3, 1 and 0 give count 4 and randomInt 0 to 3. Values 0
            // to 2 fall under the first running total of 3, so they pick the first app, and 3
            // picks the second. A weight of 0 is never chosen.
            int randomInt = randomGenerator.nextInt(count);

            count = 0;
            // Keeps a running total of num and takes the first candidate whose total exceeds
            // randomInt.
            for (int i = 0; i < arrLoad.size(); i++) {
                ItemNative rand = arrLoad.get(i);
                count = count + rand.num;
                if(randomInt < count){
                    itemNative = rand;
                    handler.sendEmptyMessage(1);
                    return;
                }
            }
            // If the loop ends without a pick, the first candidate is shown.
            itemNative = arrLoad.get(0);
            handler.sendEmptyMessage(1);

        }).start();
    }

    /**
     * Replaces any existing children with a freshly inflated card. The call-to-action works on the
     * itemNative field, not on this parameter.
     */
    public void init(ItemNative itemNative) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View loadedView = inflater.inflate(R.layout.layout_ads_other, null);
        loadedView.setId(123);
        addView(loadedView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        ImageView adAppIcon = loadedView.findViewById(R.id.ad_app_icon);
        TextView adHeadline = loadedView.findViewById(R.id.ad_headline);
        TextView adBody = loadedView.findViewById(R.id.ad_body);
        View adCtaButton = loadedView.findViewById(R.id.ad_call_to_action);
        adCtaButton.setOnClickListener(this::actionClick);

        // Glide loads the icon URL asynchronously into the image view.
        Glide.with(getContext()).load(itemNative.icon).into(adAppIcon);
        adHeadline.setText(itemNative.title);
        adBody.setText(itemNative.content);
    }

    /**
     * Opens the store page for the chosen package. If the package is not yet in the excluded list,
     * it is appended and the whole list is saved as JSON under "app_click" in the "preferences"
     * file.
     */
    private void actionClick(View view){
        if(itemNative == null) return;

        RmUtils.ratePkg(getContext(), itemNative.pkg);
        ArrayList<String> arr = PremiumChecker.loadExcludedPackages(getContext());
        if (!arr.contains(itemNative.pkg)) {
            arr.add(itemNative.pkg);
            getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("app_click", new Gson().toJson(arr)).apply();
        }
    }
}
