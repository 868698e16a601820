/*
 * Feeds a ViewPager one inflated page per promotion, loading each image through ImageLoader2 with
 * a placeholder. setPromotions swaps the list. Because getItemPosition always answers
 * POSITION_NONE, the pager then destroys and rebuilds every page. A page tap switches the host to
 * tab 1 and replaces the screen through the FragmentNavigator. The company's courier and ML Kit
 * flags pick which order screen opens.
 */
package com.belnono.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.belnono.app.gofer.R;
import com.belnono.app.interfaces.FragmentNavigator;
import com.belnono.app.interfaces.TabController;
import com.belnono.app.models.Company;
import com.belnono.app.models.Promotions;
import com.belnono.app.order.CheckoutFragment2;
import com.belnono.app.order.CheckoutFragment3;
import com.belnono.app.order.CreateOrderFragment;
import com.belnono.app.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per promotion: its image and title. Tapping a page places an order, routed as the
 * dashboard's place-order row does: courier companies to a checkout screen (CheckoutFragment2 with
 * ML Kit on, CheckoutFragment3 otherwise), others to CreateOrderFragment.
 */
public class PromotionPagerAdapter extends PagerAdapter {

    private final Context context;
    private final FragmentNavigator navigator;
    private final TabController tabController;
    private final Company company;
    /**
     * Never null: it starts empty and setPromotions turns null into an empty list, so getCount
     * needs no check.
     */
    private List<Promotions> promotions = new ArrayList<>();

    public PromotionPagerAdapter(Context context, FragmentNavigator navigator, TabController tabController, Company company) {
        this.context = context;
        this.navigator = navigator;
        this.tabController = tabController;
        this.company = company;
    }

    public void setPromotions(List<Promotions> promotions) {
        this.promotions = promotions != null ? promotions : new ArrayList<Promotions>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    /** Pages are rebuilt after setPromotions. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Without this, the pager would assume each existing page kept its position and would go
        // on showing the old pages after setPromotions.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false because this method must add the page to the container
        // itself, below.
        View page = LayoutInflater.from(context).inflate(R.layout.promotion_page, container, false);
        Promotions promotion = promotions.get(position);
        ImageLoader2.loadImage(promotion.getImage(), R.drawable.default_image_loading, (ImageView) page.findViewById(R.id.img_promotion));
        ((TextView) page.findViewById(R.id.txt_promotion_title)).setText(promotion.getTitle());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page that instantiateItem added; the object is that page view.
        container.removeView((View) object);
    }

    private void placeOrder() {
        // With no navigator or tab controller, the tap does nothing.
        if (navigator == null || tabController == null) {
            return;
        }
        Fragment target;
        // A null company, or any courier value other than 1, goes to CreateOrderFragment.
        if (company != null && company.getIsCourier() == 1) {
            target = company.getIsMLKitenable() == 1 ? CheckoutFragment2.newInstance() : CheckoutFragment3.newInstance();
        } else {
            target = CreateOrderFragment.newInstance();
        }
        // Tab 1 is selected first, so a back press at the new screen's root can return to the
        // dashboard; the screen is replaced with a fade and put on the back stack.
        tabController.selectTab(1);
        navigator.replaceFragment(target, true, true);
    }
}
