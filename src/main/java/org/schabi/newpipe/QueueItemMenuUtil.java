package org.schabi.newpipe;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentManager;

import com.diamantespro.diamondsfreefire.R;

import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.database.stream.model.StreamEntity;
import org.schabi.newpipe.local.dialog.PlaylistDialog;
import org.schabi.newpipe.player.playqueue.PlayQueue;
import org.schabi.newpipe.player.playqueue.PlayQueueItem;
import org.schabi.newpipe.util.NavigationHelper;
import org.schabi.newpipe.util.SparseItemUtil;
import org.schabi.newpipe.util.external_communication.ShareUtils;

/**
 * Util to create and open the menu or PopupMenu that opens when clicking the 3-dots button
 * of a queue item in the queue view.
 */
public final class QueueItemMenuUtil {

    /**
     * Open the PopupMenu.
     *
     * @param playQueue      the play queue the queue item is (part of)
     * @param item           the queue item a popup is requested for
     * @param v              the anchor view
     * @param hideDetails    whether the details entry should be hidden
     * @param fragmentManager the fragment manager
     * @param context        the context
     */
    @SuppressWarnings("checkstyle:ParameterName")
    public static void openPopupMenu(final PlayQueue playQueue,
                                     final PlayQueueItem item,
                                     final View v,
                                     final boolean hideDetails,
                                     final FragmentManager fragmentManager,
                                     final Context context) {
        final ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context,
                R.style.DarkPopupMenu);

        final PopupMenu popupMenu = new PopupMenu(themeWrapper, v);
        popupMenu.inflate(R.menu.menu_play_queue_item);

        if (hideDetails) {
            // hide the details button
            popupMenu.getMenu()
                    .findItem(R.id.menu_item_details)
                    .setVisible(false);
        }

        popupMenu.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.menu_item_append_playlist:
                    final List<StreamEntity> entities =
                            Collections.singletonList(new StreamEntity(item));
                    PlaylistDialog.createCorrespondingDialog(
                            context,
                            entities,
                            dialog -> dialog.show(
                                    fragmentManager,
                                    "QueueItemMenuUtil@append_playlist"));
                    return true;
                case R.id.menu_item_channel_details:
                    SparseItemUtil.fetchUploaderUrlIfSparse(
                            context, item.getServiceId(), item.getUrl(), item.getUploaderUrl(),
                            url -> NavigationHelper.openChannelFragmentUsingIntent(context,
                                    item.getServiceId(), url, item.getUploader()));
                    return true;
                case R.id.menu_item_details:
                    NavigationHelper.openVideoDetail(context,
                            item.getServiceId(), item.getUrl(), item.getTitle(), null, false);
                    return true;
                case R.id.menu_item_remove:
                    playQueue.remove(playQueue.indexOf(item));
                    return true;
                case R.id.menu_item_share:
                    ShareUtils.shareText(context, item.getTitle(), item.getUrl(),
                            item.getThumbnailUrl());
                    return true;
                default:
                    return false;
            }
        });
        popupMenu.show();
    }
}
