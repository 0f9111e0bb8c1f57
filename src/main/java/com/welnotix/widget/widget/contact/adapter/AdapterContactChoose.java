/*
 * Shows the chosen contacts as ViewItemContact cells and turns their delete and mask taps into
 * positions passed to ContactChooseResult. Position 0 gets its own view type, so its holder can
 * set the extra avatar margin once when it is created. The same style value goes to every bind,
 * and each cell uses it to decide whether its mask button shows.
 */
package com.welnotix.widget.widget.contact.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotix.widget.item.ItemContact;
import com.welnotix.widget.widget.contact.custom.ViewItemContact;

import java.util.ArrayList;

public class AdapterContactChoose extends RecyclerView.Adapter<AdapterContactChoose.Holder> {

    /**
     * The value is passed unchanged to every bind, and ViewItemContact uses it to show or hide the
     * mask button.
     */
    private final int style;
    /**
     * Held by reference, so changes the caller makes to this list are seen at the next bind.
     */
    private final ArrayList<ItemContact> arrContact;
    private final ContactChooseResult contactChooseResult;

    public interface ContactChooseResult {
        void onDelClick(int pos);

        void onMaskClick(int pos);
    }

    public AdapterContactChoose(int style, ArrayList<ItemContact> arrContact, ContactChooseResult contactChooseResult) {
        this.style = style;
        this.arrContact = arrContact;
        this.contactChooseResult = contactChooseResult;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView pools holders by view type, so the top holder and the start margin onTop
        // gave it are never reused for another position. Binding never resets that margin.
        if (viewType == 0) return new HolderTop(new ViewItemContact(parent.getContext()));
        else return new Holder(new ViewItemContact(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.viewItemContact.setContact(arrContact.get(position), style);
    }

    @Override
    public int getItemCount() {
        return arrContact.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        else return 1;
    }


    class Holder extends RecyclerView.ViewHolder {

        ViewItemContact viewItemContact;

        public Holder(ViewItemContact viewItemContact) {
            super(viewItemContact);
            this.viewItemContact = viewItemContact;
            viewItemContact.setOnItemContactResult(new ViewItemContact.OnItemContactResult() {
                @Override
                public void onDel() {
                    // The position is read at tap time, so it matches the current layout even
                    // after items were inserted or removed.
                    if (contactChooseResult != null)
                        contactChooseResult.onDelClick(getLayoutPosition());
                }

                @Override
                public void onMask() {
                    if (contactChooseResult != null)
                        contactChooseResult.onMaskClick(getLayoutPosition());
                }
            });
        }
    }

    class HolderTop extends Holder {

        public HolderTop(ViewItemContact viewItemContact) {
            super(viewItemContact);
            // onTop runs only once, at creation, which is enough because this holder only ever
            // binds position 0.
            viewItemContact.onTop();
        }
    }


}
