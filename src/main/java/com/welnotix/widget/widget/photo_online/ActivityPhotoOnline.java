/*
 * Offers a grid of online sample photos for a widget and, once a photo is chosen, applies that
 * photo's style and sample-image link to the inherited widget. It then forwards the widget,
 * serialized as JSON, to ActivityCustomPhotoOnline through handleResult. In change mode onCreate
 * builds no grid: it calls selectPhoto straight away with the widget's stored style. Otherwise it
 * fills a RecyclerView with two null slots followed by getOnlinePhotos() and hands them to an
 * OnlinePhotoAdapter. The ids built in getOnlinePhotos lie in the same 0 to 163 range that
 * selectPhoto's switch maps to image links. Shared state lives in the inherited fields widget,
 * isChangeMode and contentView, which are read only after super.onCreate.
 */
package com.welnotix.widget.widget.photo_online;

import premium.PremiumChecker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseWidgetActivity;

import com.welnotix.widget.utils.AppHelpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.welnotix.widget.R;
import com.welnotix.widget.item.ItemBorder;

import callback.ActivityCallback;

import app.widget.PhotoItem;

import java.util.ArrayList;

import ui.OnlinePhotoAdapter;

import layout.GridSpanSizeLookup;

/**
 * None of the widget state edited here is declared in this class. widget, isChangeMode,
 * contentView, handleResult and filterLockedStyles are all inherited from BaseWidgetActivity, so
 * their setup and meaning are defined there and must be checked there before their use below is
 * changed.
 */
public class ActivityPhotoOnline extends BaseWidgetActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only in the grid branch of onCreate. When isChangeMode is true, onCreate returns
     * before this assignment, so the field stays null for the life of that activity and any new
     * code reading it must handle null.
     */
    public OnlinePhotoAdapter adapter;

    /**
     * Builds a fresh list on every call, so callers may add to or reorder the result without
     * affecting later calls. It is a raw ArrayList whose elements are all PhotoItem objects taking
     * an int id, a link string and a boolean flag. The list order, not the id order, decides the
     * grid order: ids run 0 to 43 first, then higher ids are woven in between the lower ones.
     * There are 164 entries, one per line, and their ids span 0 to 163.
     */
    public static ArrayList getOnlinePhotos() {
        ArrayList items = new ArrayList();
        // The first entry carries id 0 at list index 0. In onCreate two null slots are prepended,
        // so this item ends up at adapter position 2. That offset of 2 applies to every item in
        // the list.
        items.add(new PhotoItem(0, "https://www.dropbox.com/s/gepf1c9kxvtedcd/im_thumb_0.webp?dl=0", true));
        items.add(new PhotoItem(1, "https://www.dropbox.com/s/wu2r3z56v5w6omr/im_thumb_1.webp?dl=0", true));
        items.add(new PhotoItem(2, "https://www.dropbox.com/s/c0zho5haig07fma/im_thumb_2.webp?dl=0", true));
        items.add(new PhotoItem(3, "https://www.dropbox.com/s/mj5tf21wk15l8mo/im_thumb_3.webp?dl=0", false));
        items.add(new PhotoItem(4, "https://www.dropbox.com/s/007my6bqu4m7iih/im_thumb_4.webp?dl=0", true));
        items.add(new PhotoItem(5, "https://www.dropbox.com/s/om6vta5ghu4bbyc/im_thumb_5.webp?dl=0", true));
        items.add(new PhotoItem(6, "https://www.dropbox.com/s/x8bygmk9bz494zu/im_thumb_6.webp?dl=0", true));
        items.add(new PhotoItem(7, "https://www.dropbox.com/s/tx851qwi94tic2s/im_thumb_7.webp?dl=0", true));
        items.add(new PhotoItem(8, "https://www.dropbox.com/s/n10zt76b2008g5a/im_thumb_8.webp?dl=0", false));
        items.add(new PhotoItem(9, "https://www.dropbox.com/s/ltog0hagvphyu78/im_thumb_9.webp?dl=0", true));
        items.add(new PhotoItem(10, "https://www.dropbox.com/s/z759r19j8g3olb7/im_thumb_10.webp?dl=0", true));
        items.add(new PhotoItem(11, "https://www.dropbox.com/s/vnvqqt0p5qrxkmi/im_thumb_11.webp?dl=0", false));
        items.add(new PhotoItem(12, "https://www.dropbox.com/s/elk9ezmpctec8hb/im_thumb_12.webp?dl=0", true));
        items.add(new PhotoItem(13, "https://www.dropbox.com/s/d5g0fjo88fxliz6/im_thumb_13.webp?dl=0", true));
        items.add(new PhotoItem(14, "https://www.dropbox.com/s/p0lulf8u6ov81q8/im_thumb_14.webp?dl=0", true));
        items.add(new PhotoItem(15, "https://www.dropbox.com/s/971i2thrns92pfh/im_thumb_15.webp?dl=0", false));
        items.add(new PhotoItem(16, "https://www.dropbox.com/s/h03xr1dnaal7pdn/im_thumb_16.webp?dl=0", true));
        items.add(new PhotoItem(17, "https://www.dropbox.com/s/wiymd6ynau90zn9/im_thumb_17.webp?dl=0", true));
        items.add(new PhotoItem(18, "https://www.dropbox.com/s/9wptdjusturthb7/im_thumb_18.webp?dl=0", true));
        items.add(new PhotoItem(19, "https://www.dropbox.com/s/27e652wcqowwl9w/im_thumb_19.webp?dl=0", true));
        items.add(new PhotoItem(20, "https://www.dropbox.com/s/yhdg1o28nsbaqng/im_thumb_20.webp?dl=0", true));
        items.add(new PhotoItem(21, "https://www.dropbox.com/s/rq42rkl41qofonu/im_thumb_21.webp?dl=0", false));
        items.add(new PhotoItem(22, "https://www.dropbox.com/s/m6l6cc6lwpjzne3/im_thumb_22.webp?dl=0", true));
        items.add(new PhotoItem(23, "https://www.dropbox.com/s/11qdqeq9gkacw4m/im_thumb_23.webp?dl=0", true));
        items.add(new PhotoItem(24, "https://www.dropbox.com/s/5x7uuara3sgmd7p/im_thumb_24.webp?dl=0", true));
        items.add(new PhotoItem(25, "https://www.dropbox.com/s/q6zupz1vlan00rf/im_thumb_25.webp?dl=0", false));
        items.add(new PhotoItem(26, "https://www.dropbox.com/s/8wwc1kt1udfeuyq/im_thumb_26.webp?dl=0", true));
        items.add(new PhotoItem(27, "https://www.dropbox.com/s/y0y0eubfcfq7rql/im_thumb_27.webp?dl=0", true));
        items.add(new PhotoItem(28, "https://www.dropbox.com/s/lmtks4c9rrjkvrb/im_thumb_28.webp?dl=0", true));
        items.add(new PhotoItem(29, "https://www.dropbox.com/s/7lzsbkrin2a34vj/im_thumb_29.webp?dl=0", true));
        items.add(new PhotoItem(30, "https://www.dropbox.com/s/moye4ynhgrjtqm8/im_thumb_30.webp?dl=0", true));
        items.add(new PhotoItem(31, "https://www.dropbox.com/s/g2x3n59ll65evqj/im_thumb_31.webp?dl=0", false));
        items.add(new PhotoItem(32, "https://www.dropbox.com/s/mqvwnizubt925zr/im_thumb_32.webp?dl=0", false));
        items.add(new PhotoItem(33, "https://www.dropbox.com/s/klst5tz5uf40w1x/im_thumb_33.webp?dl=0", true));
        items.add(new PhotoItem(34, "https://www.dropbox.com/s/9xuu7nxhr2k4e3l/im_thumb_34.webp?dl=0", true));
        items.add(new PhotoItem(35, "https://www.dropbox.com/s/7vyeq9erbh2d07x/im_thumb_35.webp?dl=0", true));
        items.add(new PhotoItem(36, "https://www.dropbox.com/s/dvynoh4ntmuesxj/im_thumb_36.webp?dl=0", true));
        items.add(new PhotoItem(37, "https://www.dropbox.com/s/brtlolh4krqa0hs/im_thumb_37.webp?dl=0", false));
        items.add(new PhotoItem(38, "https://www.dropbox.com/s/jf84hw84fhbi37l/im_thumb_38.webp?dl=0", true));
        items.add(new PhotoItem(39, "https://www.dropbox.com/s/5idjy88wz87rfnq/im_thumb_39.webp?dl=0", true));
        items.add(new PhotoItem(40, "https://www.dropbox.com/s/lwesyyi5fl9buxc/im_thumb_40.webp?dl=0", false));
        items.add(new PhotoItem(41, "https://www.dropbox.com/s/ljmlb5mx0motgnj/im_thumb_41.webp?dl=0", true));
        items.add(new PhotoItem(42, "https://www.dropbox.com/s/pahwmdydve282t0/im_thumb_42.webp?dl=0", true));
        items.add(new PhotoItem(43, "https://www.dropbox.com/s/j3hor9mhiijtwn4/im_thumb_43.webp?dl=0", true));
        // From here on, list index and id no longer match. Id 98 is inserted after 43, so it takes
        // index 44 and pushes id 44 to index 45. After the two leading nulls in onCreate, id 44
        // sits at adapter position 47. Any code that maps a grid position back to a photo has to
        // read the PhotoItem's id rather than do arithmetic on the position.
        items.add(new PhotoItem(98, "https://www.dropbox.com/s/9dt2vp110on23vd/im-thumb-98.webp?dl=0", false));
        items.add(new PhotoItem(44, "https://www.dropbox.com/s/8wqz00hykrc04la/im_thumb_44.webp?dl=0", true));
        items.add(new PhotoItem(45, "https://www.dropbox.com/s/aizgztc7iq0fxp9/im_thumb_45.webp?dl=0", true));
        items.add(new PhotoItem(99, "https://www.dropbox.com/s/e20r0pgh2rrhbu4/im-thumb-99.webp?dl=0", false));
        items.add(new PhotoItem(46, "https://www.dropbox.com/s/vnouv6cnxnnus3a/im_thumb_46.webp?dl=0", true));
        items.add(new PhotoItem(47, "https://www.dropbox.com/s/8f8nwhcs0zenviy/im_thumb_47.webp?dl=0", true));
        items.add(new PhotoItem(48, "https://www.dropbox.com/s/kgi760p2x76adhg/im_thumb_48.webp?dl=0", true));
        items.add(new PhotoItem(100, "https://www.dropbox.com/s/rnvhfevarq47efa/im-thumb-100.webp?dl=0", false));
        items.add(new PhotoItem(49, "https://www.dropbox.com/s/qxef2mhtcmtzyk1/im_thumb_49.webp?dl=0", true));
        items.add(new PhotoItem(50, "https://www.dropbox.com/s/jaovkqrl4bu655c/im_thumb_50.webp?dl=0", true));
        items.add(new PhotoItem(51, "https://www.dropbox.com/s/w7enhm12nlozr1u/im_thumb_51.webp?dl=0", true));
        items.add(new PhotoItem(52, "https://www.dropbox.com/s/fhqbam8q8oldqtw/im_thumb_52.webp?dl=0", true));
        items.add(new PhotoItem(101, "https://www.dropbox.com/s/b3ddq1xqtwwy546/im-thumb-101.webp?dl=0", false));
        items.add(new PhotoItem(53, "https://www.dropbox.com/s/iagjbsr0kkl9xrl/im_thumb_53.webp?dl=0", true));
        items.add(new PhotoItem(54, "https://www.dropbox.com/s/al7juud9y9lhy1h/im_thumb_54.webp?dl=0", true));
        items.add(new PhotoItem(102, "https://www.dropbox.com/s/87rqjk6488ituue/im-thumb-102.webp?dl=0", false));
        items.add(new PhotoItem(103, "https://www.dropbox.com/s/qtgwycy29sx1auc/im-thumb-103.webp?dl=0", false));
        items.add(new PhotoItem(55, "https://www.dropbox.com/s/8wu2r4ia2hut4t8/im_thumb_55.webp?dl=0", true));
        items.add(new PhotoItem(56, "https://www.dropbox.com/s/t3vufbldl5tnp6r/im_thumb_56.webp?dl=0", true));
        items.add(new PhotoItem(57, "https://www.dropbox.com/s/e0zfjxbew5ynyf3/im_thumb_57.webp?dl=0", true));
        items.add(new PhotoItem(58, "https://www.dropbox.com/s/l6hf653dc3wvo5t/im_thumb_58.webp?dl=0", true));
        items.add(new PhotoItem(59, "https://www.dropbox.com/s/gmumfk4kqmsfxwk/im_thumb_59.webp?dl=0", true));
        items.add(new PhotoItem(104, "https://www.dropbox.com/s/yfk1ll202kdi38z/im-thumb-104.webp?dl=0", false));
        items.add(new PhotoItem(105, "https://www.dropbox.com/s/n7xbaetpge9046i/im-thumb-105.webp?dl=0", false));
        items.add(new PhotoItem(60, "https://www.dropbox.com/s/jr6x0iqddrbd78d/im_thumb_60.webp?dl=0", true));
        items.add(new PhotoItem(61, "https://www.dropbox.com/s/wp45jpmbd1r9goj/im_thumb_61.webp?dl=0", true));
        items.add(new PhotoItem(62, "https://www.dropbox.com/s/y05na26przbhwic/im_thumb_62.webp?dl=0", true));
        items.add(new PhotoItem(63, "https://www.dropbox.com/s/j6fxii60uq8n8w6/im_thumb_63.webp?dl=0", true));
        items.add(new PhotoItem(106, "https://www.dropbox.com/s/pj9j90fzae3uhnr/im-thumb-106.webp?dl=0", false));
        items.add(new PhotoItem(64, "https://www.dropbox.com/s/7ka4768ltbroecm/im_thumb_64.webp?dl=0", true));
        items.add(new PhotoItem(65, "https://www.dropbox.com/s/abgmx9leoz67fwm/im_thumb_65.webp?dl=0", true));
        items.add(new PhotoItem(107, "https://www.dropbox.com/s/acqscobp9u6sxbe/im-thumb-107.webp?dl=0", false));
        items.add(new PhotoItem(66, "https://www.dropbox.com/s/yv66x21053apmyh/im-thumb-66.webp?dl=0", true));
        items.add(new PhotoItem(67, "https://www.dropbox.com/s/o74d9qir0v6hfy6/im-thumb-67.webp?dl=0", true));
        items.add(new PhotoItem(68, "https://www.dropbox.com/s/ck20kdrqxibxsig/im-thumb-68.webp?dl=0", true));
        items.add(new PhotoItem(69, "https://www.dropbox.com/s/naseollblczoys9/im-thumb-69.webp?dl=0", true));
        items.add(new PhotoItem(108, "https://www.dropbox.com/s/trspmuvd5zekp7m/im-thumb-108.webp?dl=0", false));
        items.add(new PhotoItem(109, "https://www.dropbox.com/s/6aanrijsydrrtj1/im-thumb-109.webp?dl=0", false));
        items.add(new PhotoItem(70, "https://www.dropbox.com/s/e25ebqgv7lapz2v/im-thumb-70.webp?dl=0", true));
        items.add(new PhotoItem(71, "https://www.dropbox.com/s/2hzrxz9llfyyf5n/im-thumb-71.webp?dl=0", true));
        items.add(new PhotoItem(72, "https://www.dropbox.com/s/275ufv2elprb4el/im-thumb-72.webp?dl=0", true));
        items.add(new PhotoItem(73, "https://www.dropbox.com/s/xof65x67i8we9k4/im-thumb-73.webp?dl=0", true));
        items.add(new PhotoItem(110, "https://www.dropbox.com/s/5edspognkkvcsd0/im-thumb-110.webp?dl=0", false));
        items.add(new PhotoItem(74, "https://www.dropbox.com/s/2cbz1f7eahcgfly/im-thumb-74.webp?dl=0", true));
        items.add(new PhotoItem(75, "https://www.dropbox.com/s/hpz7kyngxzjwkva/im-thumb-75.webp?dl=0", true));
        items.add(new PhotoItem(76, "https://www.dropbox.com/s/zftrzme543bpmts/im-thumb-76.webp?dl=0", true));
        items.add(new PhotoItem(77, "https://www.dropbox.com/s/udmbjeh12mhg0cc/im-thumb-77.webp?dl=0", true));
        items.add(new PhotoItem(78, "https://www.dropbox.com/s/5nt6wj7g9b1ct32/im-thumb-78.webp?dl=0", true));
        items.add(new PhotoItem(111, "https://www.dropbox.com/s/s1ygn60o7651bra/im-thumb-111.webp?dl=0", false));
        items.add(new PhotoItem(79, "https://www.dropbox.com/s/ixvob2clidjddvp/im-thumb-79.webp?dl=0", true));
        items.add(new PhotoItem(80, "https://www.dropbox.com/s/l5mq05jj7lgpp1s/im-thumb-80.webp?dl=0", true));
        items.add(new PhotoItem(81, "https://www.dropbox.com/s/e844nmjs6zo3gef/im-thumb-81.webp?dl=0", true));
        items.add(new PhotoItem(112, "https://www.dropbox.com/s/lo1c793wke6vqri/im-thumb-112.webp?dl=0", false));
        items.add(new PhotoItem(82, "https://www.dropbox.com/s/83rl6gu35hp4eld/im-thumb-82.webp?dl=0", true));
        items.add(new PhotoItem(83, "https://www.dropbox.com/s/bl0296o2cqer7rk/im-thumb-83.webp?dl=0", true));
        items.add(new PhotoItem(84, "https://www.dropbox.com/s/1y3w6gs6nb0sxc3/im-thumb-84.webp?dl=0", true));
        items.add(new PhotoItem(85, "https://www.dropbox.com/s/2jfd497ipqpec25/im-thumb-85.webp?dl=0", true));
        items.add(new PhotoItem(86, "https://www.dropbox.com/s/78otpk7p5hxpy34/im-thumb-86.webp?dl=0", true));
        // Higher ids such as 114 and 115 appear between the 80s and 90s rather than at the end.
        // Moving a line here changes where the thumbnail shows in the grid, but not which index it
        // carries.
        items.add(new PhotoItem(114, "https://www.dropbox.com/s/fzpajj5v6r68v2f/im-thumb-114.jpg?dl=0", false));
        items.add(new PhotoItem(87, "https://www.dropbox.com/s/wat787b3wsd7wq6/im-thumb-87.webp?dl=0", true));
        items.add(new PhotoItem(88, "https://www.dropbox.com/s/rzw6yfudz5bpg4l/im-thumb-88.webp?dl=0", true));
        items.add(new PhotoItem(89, "https://www.dropbox.com/s/dif18739u2w40kh/im-thumb-89.webp?dl=0", true));
        items.add(new PhotoItem(115, "https://www.dropbox.com/s/am09r212dzu40yz/im-thumb-115.jpg?dl=0", false));
        items.add(new PhotoItem(90, "https://www.dropbox.com/s/bcsx69g5az3psmm/im-thumb-90.webp?dl=0", true));
        items.add(new PhotoItem(91, "https://www.dropbox.com/s/j3v0v0efrwkkjw7/im-thumb-91.webp?dl=0", true));
        items.add(new PhotoItem(116, "https://www.dropbox.com/s/vrp81tmmhklnxuw/im-thumb-116.jpg?dl=0", false));
        items.add(new PhotoItem(92, "https://www.dropbox.com/s/wqgde5segufjdzo/im-thumb-92.webp?dl=0", true));
        items.add(new PhotoItem(93, "https://www.dropbox.com/s/u1z4z5ary4bm74j/im-thumb-93.webp?dl=0", true));
        items.add(new PhotoItem(94, "https://www.dropbox.com/s/ll8814aasxjf4r7/im-thumb-94.webp?dl=0", true));
        items.add(new PhotoItem(117, "https://www.dropbox.com/s/lmtet7fsp6e7d0k/im-thumb-117.jpg?dl=0", false));
        items.add(new PhotoItem(95, "https://www.dropbox.com/s/d6mi9a3k8m0jcvu/im-thumb-95.webp?dl=0", true));
        items.add(new PhotoItem(96, "https://www.dropbox.com/s/jo7g7uek7pwado7/im-thumb-96.webp?dl=0", true));
        items.add(new PhotoItem(118, "https://www.dropbox.com/s/v556zcaue8wolh7/im-thumb-118.jpg?dl=0", false));
        items.add(new PhotoItem(119, "https://www.dropbox.com/s/4q7vf6fx2ovdcdq/im-thumb-119.jpg?dl=0", false));
        items.add(new PhotoItem(97, "https://www.dropbox.com/s/ofyt07dpurtrb5k/im-thumb-97.webp?dl=0", true));
        // Id 113 is placed after 97, well away from its numeric neighbours 112 and 114. Its case
        // in selectPhoto is still found by the number 113, so its position in this list has no
        // effect on which full image it maps to.
        items.add(new PhotoItem(113, "https://www.dropbox.com/s/5t1eg7v87nff3rw/im-thumb-113.webp?dl=0", true));
        items.add(new PhotoItem(120, "https://www.dropbox.com/s/9sqi60krj10gcf5/im-thumb-120.jpg?dl=0", false));
        items.add(new PhotoItem(121, "https://www.dropbox.com/s/inzeauq1d1cmni4/im-thumb-121.jpg?dl=0", false));
        // Ids 131 to 134 come before 122 in the list, and ids 122 to 130 are spread among the 131
        // to 153 run. A new photo can go anywhere in the list, as long as its id has a matching
        // case in selectPhoto's switch.
        items.add(new PhotoItem(131, "https://www.dropbox.com/s/ubezddggg6tzqi2/im-thumb-131.jpg?dl=0", true));
        items.add(new PhotoItem(132, "https://www.dropbox.com/s/iep3lj22t8lulne/im-thumb-132.jpg?dl=0", true));
        items.add(new PhotoItem(133, "https://www.dropbox.com/s/beqn51ipmdfe6ue/im-thumb-133.jpg?dl=0", true));
        items.add(new PhotoItem(134, "https://www.dropbox.com/s/7cfbq91smzuqx6f/im-thumb-134.jpg?dl=0", true));
        items.add(new PhotoItem(122, "https://www.dropbox.com/s/311rlqqbts2lo54/im-thumb-122.jpg?dl=0", false));
        items.add(new PhotoItem(135, "https://www.dropbox.com/s/80ry5smc8zi83n7/im-thumb-135.jpg?dl=0", true));
        items.add(new PhotoItem(136, "https://www.dropbox.com/s/6b4i6jgjk0sp55a/im-thumb-136.jpg?dl=0", true));
        items.add(new PhotoItem(137, "https://www.dropbox.com/s/ec9jp34yv3k5sa5/im-thumb-137.jpg?dl=0", true));
        items.add(new PhotoItem(138, "https://www.dropbox.com/s/dk2c1litfenbx0t/im-thumb-138.jpg?dl=0", true));
        items.add(new PhotoItem(139, "https://www.dropbox.com/s/n08isbq8s48bt5n/im-thumb-139.jpg?dl=0", true));
        items.add(new PhotoItem(123, "https://www.dropbox.com/s/wbx1ken9zft4u48/im-thumb-123.jpg?dl=0", false));
        items.add(new PhotoItem(140, "https://www.dropbox.com/s/c0q241i4lg409x9/im-thumb-140.jpg?dl=0", true));
        items.add(new PhotoItem(124, "https://www.dropbox.com/s/wjsedqznswcow7t/im-thumb-124.jpg?dl=0", false));
        items.add(new PhotoItem(125, "https://www.dropbox.com/s/kzdwzpi3lxct823/im-thumb-125.jpg?dl=0", false));
        items.add(new PhotoItem(141, "https://www.dropbox.com/s/1vaii8z5f2lz3lf/im-thumb-141.jpg?dl=0", true));
        items.add(new PhotoItem(142, "https://www.dropbox.com/s/cdtwuni32fya9jr/im-thumb-142.jpg?dl=0", true));
        items.add(new PhotoItem(143, "https://www.dropbox.com/s/n12jh69ilmhg6ao/im-thumb-143.jpg?dl=0", true));
        items.add(new PhotoItem(144, "https://www.dropbox.com/s/nscj99wnkbhtt96/im-thumb-144.jpg?dl=0", true));
        items.add(new PhotoItem(145, "https://www.dropbox.com/s/e53trk3cak3qjuz/im-thumb-145.jpg?dl=0", true));
        items.add(new PhotoItem(126, "https://www.dropbox.com/s/1lt2hvtosxi6wp5/im-thumb-126.jpg?dl=0", false));
        items.add(new PhotoItem(127, "https://www.dropbox.com/s/skzhsg24p2kum08/im-thumb-127.jpg?dl=0", false));
        items.add(new PhotoItem(146, "https://www.dropbox.com/s/wbiv8icz2cajom7/im-thumb-146.jpg?dl=0", true));
        items.add(new PhotoItem(147, "https://www.dropbox.com/s/y1xd3rtrc0ry4k6/im-thumb-147.jpg?dl=0", true));
        items.add(new PhotoItem(128, "https://www.dropbox.com/s/4mu30m5d8gbjps6/im-thumb-128.jpg?dl=0", false));
        items.add(new PhotoItem(148, "https://www.dropbox.com/s/prts0l1nkbyzr48/im-thumb-148.jpg?dl=0", true));
        items.add(new PhotoItem(149, "https://www.dropbox.com/s/ix9ky3xvvoe15ae/im-thumb-149.jpg?dl=0", true));
        items.add(new PhotoItem(150, "https://www.dropbox.com/s/0p7pflplcsm1x8r/im-thumb-150.jpg?dl=0", true));
        items.add(new PhotoItem(129, "https://www.dropbox.com/s/ee68g9my92326fw/im-thumb-129.jpg?dl=0", false));
        items.add(new PhotoItem(151, "https://www.dropbox.com/s/alx48k18ir800wf/im-thumb-151.jpg?dl=0", true));
        items.add(new PhotoItem(152, "https://www.dropbox.com/s/316eu7s7ff1rxxb/im-thumb-152.jpg?dl=0", true));
        items.add(new PhotoItem(130, "https://www.dropbox.com/s/scxp2dizqz5szfq/im-thumb-130.jpg?dl=0", false));
        items.add(new PhotoItem(153, "https://www.dropbox.com/s/fs7mesxtsrb7xt2/im-thumb-153.jpg?dl=0", true));
        // Ids 155 and 156 are listed ahead of 154, and 160, 162 and 163 ahead of 158, 159 and 161.
        // Here too the grid follows line order, not id order.
        items.add(new PhotoItem(155, "https://www.dropbox.com/scl/fi/wpxobu26dni5t8nsi1l0d/im-thumb-155.jpg?rlkey=c5142xekhjzeaovphmkcg0d9j&dl=0", false));
        items.add(new PhotoItem(156, "https://www.dropbox.com/scl/fi/bhavjcio7cb8cq1dchgut/im-thumb-156.jpg?rlkey=08oobbp53elg57pc9tlvh0nln&dl=0", false));
        items.add(new PhotoItem(154, "https://www.dropbox.com/scl/fi/utj96hwv2d1k0ah96e99f/im-thumb-154.jpg?rlkey=t7tcikpo2zx6am81rsmapblmw&dl=0", true));
        items.add(new PhotoItem(157, "https://www.dropbox.com/scl/fi/0efa6uxmk721fiapulvwt/im-thumb-157.jpg?rlkey=rmnayl1rimk8ztosuxp8u32cm&dl=0", true));
        items.add(new PhotoItem(160, "https://www.dropbox.com/scl/fi/1shapu9mochlpeqq4l0x5/im-thumb-160.jpg?rlkey=inid4rh9e2gj0i7a6kglsnvjb&dl=0", false));
        items.add(new PhotoItem(158, "https://www.dropbox.com/scl/fi/nyhpal85hz88psz2byb8a/im-thumb-158.jpg?rlkey=3zwav6wvm3n3ihezt6ybvueno&dl=0", true));
        items.add(new PhotoItem(162, "https://www.dropbox.com/scl/fi/yz18p6xkc5ji39flnso6o/im-thumb-162.jpg?rlkey=lws2ma3t22qc7l9ez9s5g4ixb&dl=0", false));
        // Id 163 is the highest id in the list but not the last line. The list therefore cannot be
        // assumed sorted, and its size (164) is not one more than its last id.
        items.add(new PhotoItem(163, "https://www.dropbox.com/scl/fi/h9ybcorwn1wm9xhoal12s/im-thumb-163.jpg?rlkey=k4a2q8oaggwfsax4fj3gopql8&dl=0", false));
        items.add(new PhotoItem(159, "https://www.dropbox.com/scl/fi/76rn4gzw7w4g4v5yqii6j/im-thumb-159.jpg?rlkey=7av7a5ytdlbep55bsih7zwvl9&dl=0", true));
        // The final entry is id 161. Appending a new photo here puts it last in the grid. Its id
        // also needs a case in selectPhoto's switch, or the widget's link is left as it was.
        items.add(new PhotoItem(161, "https://www.dropbox.com/scl/fi/gbb90e60htp8rqdykf8rm/im-thumb-161.jpg?rlkey=xu3d7ldvg1rlcwgzmgbyb583e&dl=0", true));
        // The result is a new ArrayList on each call. onCreate copies it into photoArr with addAll
        // instead of keeping this instance.
        return items;
    }

    /**
     * Applies a chosen photo index to the inherited widget and always ends by launching
     * ActivityCustomPhotoOnline with the widget as JSON. When isChangeMode is true, the whole
     * reset block is skipped and the widget is forwarded exactly as it came in. This is the path
     * onCreate takes with the stored style. Otherwise the style, corner rounding, shadow, border,
     * clock array, background, gradient and link are all rewritten before serialization.
     */
    public final void selectPhoto(int photoIndex) {
        // In change mode the widget already holds a configured style, so none of its fields are
        // overwritten. Only the Intent at the end runs.
        if (!isChangeMode) {
            // The index stored as the style here is what widget.getStyle() later returns. That is
            // the value onCreate reads in its change-mode branch and in its final preselect check,
            // so the two paths stay consistent only while this call comes first.
            widget.setStyle(photoIndex);

            // Fixed values are written on each new pick. A rounding of 10.0F and a shadow alpha of
            // 10 replace whatever an earlier choice had set, so previous tweaks to these two
            // fields do not carry over to a newly selected photo.
            widget.setRound(10.0F);
            widget.setAlphaShadow(10);

            // Border, clock array, background and gradient are nulled so that nothing from an
            // earlier style leaks into the JSON sent below. Only the background is set again
            // afterwards. The other three reach the next screen as null.
            widget.setItemBorder(null);
            widget.setArrClock(null);
            widget.setItemBackground(null);
            widget.setGradient(null);

            // The path is built from the widget's type and the chosen index. On the grid path the
            // type is the 11 set in onCreate before the grid appears, so that value feeds into
            // every border built here.
            ItemBorder itemBorder = new ItemBorder();
            itemBorder.buildPath(widget.getType(), photoIndex);
            // This overwrites the null assigned a few lines above. After this block the background
            // therefore always holds the ItemBorder built for this photoIndex, never null.
            widget.setItemBackground(itemBorder);

            // lấy link ảnh mẫu trên mạng
            String linkImage = null;
            // Each case from 0 to 163 assigns exactly one fixed link string, and there is no
            // default branch. An index outside that range, such as -1 or 164, leaves linkImage
            // null. For example, index 44 picks the case 44 string, whatever position its
            // thumbnail had in the grid.
            switch (photoIndex) {
                case 0: {
                    linkImage = "https://www.dropbox.com/s/pqgb9tz59zw2nt5/im_0.png?dl=0";
                    break;
                }
                case 1: {
                    linkImage = "https://www.dropbox.com/s/vgi5eeh8pvys5r8/im_1.png?dl=0";
                    break;
                }
                case 2: {
                    linkImage = "https://www.dropbox.com/s/6vauzmcif6y9fw5/im_2.png?dl=0";
                    break;
                }
                case 3: {
                    linkImage = "https://www.dropbox.com/s/63nu82ylwus57ac/im_3.png?dl=0";
                    break;
                }
                case 4: {
                    linkImage = "https://www.dropbox.com/s/ndlqqzloxnwwsbr/im_4.png?dl=0";
                    break;
                }
                case 5: {
                    linkImage = "https://www.dropbox.com/s/qok7g4u0n6t3gdf/im_5.png?dl=0";
                    break;
                }
                case 6: {
                    linkImage = "https://www.dropbox.com/s/apptlvxx1avvw1g/im_6.png?dl=0";
                    break;
                }
                case 7: {
                    linkImage = "https://www.dropbox.com/s/ceaqyyb1ahrz5vq/im_7.png?dl=0";
                    break;
                }
                case 8: {
                    linkImage = "https://www.dropbox.com/s/p7lgb8ls5r6v8hi/im_8.png?dl=0";
                    break;
                }
                case 9: {
                    linkImage = "https://www.dropbox.com/s/4ykmfwcsj6zra6m/im_9.png?dl=0";
                    break;
                }
                case 10: {
                    linkImage = "https://www.dropbox.com/s/cb6o7a1o5enrh49/im_10.png?dl=0";
                    break;
                }
                case 11: {
                    linkImage = "https://www.dropbox.com/s/h0jdc26tffpfrx8/im_11.png?dl=0";
                    break;
                }
                case 12: {
                    linkImage = "https://www.dropbox.com/s/5g2n3xaq0im9ttu/im_12.png?dl=0";
                    break;
                }
                case 13: {
                    linkImage = "https://www.dropbox.com/s/zhbot4oxp2hhhfk/im_13.png?dl=0";
                    break;
                }
                case 14: {
                    linkImage = "https://www.dropbox.com/s/wuvug9hr011gi43/im_14.png?dl=0";
                    break;
                }
                case 15: {
                    linkImage = "https://www.dropbox.com/s/zso9eu5lhyp7cha/im_15.png?dl=0";
                    break;
                }
                case 16: {
                    linkImage = "https://www.dropbox.com/s/esfq5q22wpufzsp/im_16.png?dl=0";
                    break;
                }
                case 17: {
                    linkImage = "https://www.dropbox.com/s/sjafr2h5udlpfy2/im_17.png?dl=0";
                    break;
                }
                case 18: {
                    linkImage = "https://www.dropbox.com/s/flzjiemmft2bak4/im_18.png?dl=0";
                    break;
                }
                case 19: {
                    linkImage = "https://www.dropbox.com/s/1d3f0tvj8b6ctbw/im_19.png?dl=0";
                    break;
                }
                case 20: {
                    linkImage = "https://www.dropbox.com/s/q8su6qglo7sxwps/im_20.png?dl=0";
                    break;
                }
                case 21: {
                    linkImage = "https://www.dropbox.com/s/kd30j00svyqy85s/im_21.png?dl=0";
                    break;
                }
                case 22: {
                    linkImage = "https://www.dropbox.com/s/5ddg5rccsv6hcvg/im_22.png?dl=0";
                    break;
                }
                case 23: {
                    linkImage = "https://www.dropbox.com/s/uhco2vaoikriiil/im_23.png?dl=0";
                    break;
                }
                case 24: {
                    linkImage = "https://www.dropbox.com/s/kl3glwj2zt69wir/im_24.png?dl=0";
                    break;
                }
                case 25: {
                    linkImage = "https://www.dropbox.com/s/cdm2xtgaoa5ck5s/im_25.png?dl=0";
                    break;
                }
                case 26: {
                    linkImage = "https://www.dropbox.com/s/mpg9m4dig4t9a9m/im_26.png?dl=0";
                    break;
                }
                case 27: {
                    linkImage = "https://www.dropbox.com/s/lqdp0oub2ld6sk6/im_27.png?dl=0";
                    break;
                }
                case 28: {
                    linkImage = "https://www.dropbox.com/s/w0jtskre81k2b0h/im_28.png?dl=0";
                    break;
                }
                case 29: {
                    linkImage = "https://www.dropbox.com/s/i0pc6nlu660m4ax/im_29.png?dl=0";
                    break;
                }
                case 30: {
                    linkImage = "https://www.dropbox.com/s/7d3g65bed0nbill/im_30.png?dl=0";
                    break;
                }
                case 31: {
                    linkImage = "https://www.dropbox.com/s/nnpzy23va2pvt4p/im_31.png?dl=0";
                    break;
                }
                case 32: {
                    linkImage = "https://www.dropbox.com/s/d9xhqx333pcdhc3/im_32.png?dl=0";
                    break;
                }
                case 33: {
                    linkImage = "https://www.dropbox.com/s/j0hybnu2nis1wbg/im_33.png?dl=0";
                    break;
                }
                case 34: {
                    linkImage = "https://www.dropbox.com/s/s725jp2k1hqij4f/im_34.png?dl=0";
                    break;
                }
                case 35: {
                    linkImage = "https://www.dropbox.com/s/jdejryqoyrljn3q/im_35.png?dl=0";
                    break;
                }
                case 36: {
                    linkImage = "https://www.dropbox.com/s/6o4e15e5hwrjtmd/im_36.png?dl=0";
                    break;
                }
                case 37: {
                    linkImage = "https://www.dropbox.com/s/wkqc3h5iyf38roz/im_37.png?dl=0";
                    break;
                }
                case 38: {
                    linkImage = "https://www.dropbox.com/s/2q7ntt3cmwu16t9/im_38.png?dl=0";
                    break;
                }
                case 39: {
                    linkImage = "https://www.dropbox.com/s/gm5o02htbuunrqx/im_39.png?dl=0";
                    break;
                }
                case 40: {
                    linkImage = "https://www.dropbox.com/s/7qwzzbhy6yulwhp/im_40.png?dl=0";
                    break;
                }
                case 41: {
                    linkImage = "https://www.dropbox.com/s/tcm3z1cutq44a4s/im_41.png?dl=0";
                    break;
                }
                case 42: {
                    linkImage = "https://www.dropbox.com/s/h61yx5enqdgmj8d/im_42.png?dl=0";
                    break;
                }
                case 43: {
                    linkImage = "https://www.dropbox.com/s/gvyoi65wwk3br3b/im_43.png?dl=0";
                    break;
                }
                case 44: {
                    linkImage = "https://www.dropbox.com/s/vxt90msd5j85o29/im_44.png?dl=0";
                    break;
                }
                case 45: {
                    linkImage = "https://www.dropbox.com/s/ocjbmxbi9o547n9/im_45.png?dl=0";
                    break;
                }
                case 46: {
                    linkImage = "https://www.dropbox.com/s/a65bgy85opsrwwn/im_46.png?dl=0";
                    break;
                }
                case 47: {
                    linkImage = "https://www.dropbox.com/s/3cnsnl5ekpduj6j/im_47.png?dl=0";
                    break;
                }
                case 48: {
                    linkImage = "https://www.dropbox.com/s/9i7k1uyp9hyx8a3/im_48.png?dl=0";
                    break;
                }
                case 49: {
                    linkImage = "https://www.dropbox.com/s/flhgv4g8j4klb8u/im_49.png?dl=0";
                    break;
                }
                case 50: {
                    linkImage = "https://www.dropbox.com/s/zifphl0hdypwvij/im_50.png?dl=0";
                    break;
                }
                case 51: {
                    linkImage = "https://www.dropbox.com/s/u0t9zllcoa2th5o/im_51.png?dl=0";
                    break;
                }
                case 52: {
                    linkImage = "https://www.dropbox.com/s/e36999vl15h7uhd/im_52.png?dl=0";
                    break;
                }
                case 53: {
                    linkImage = "https://www.dropbox.com/s/jt5p1t1asr8scsz/im_53.png?dl=0";
                    break;
                }
                case 54: {
                    linkImage = "https://www.dropbox.com/s/ogaczc5whg3f5b3/im_54.png?dl=0";
                    break;
                }
                case 55: {
                    linkImage = "https://www.dropbox.com/s/aca8h1gys7igcwq/im_55.png?dl=0";
                    break;
                }
                case 56: {
                    linkImage = "https://www.dropbox.com/s/st70lqdkrl85ohv/im_56.png?dl=0";
                    break;
                }
                case 57: {
                    linkImage = "https://www.dropbox.com/s/97q4kulbu6jheh5/im_57.png?dl=0";
                    break;
                }
                case 58: {
                    linkImage = "https://www.dropbox.com/s/3ny07inqkgtf11d/im_58.png?dl=0";
                    break;
                }
                case 59: {
                    linkImage = "https://www.dropbox.com/s/bk5xlbw2lw7odg3/im_59.png?dl=0";
                    break;
                }
                case 60: {
                    linkImage = "https://www.dropbox.com/s/5gat5f3yv57g8a2/im_60.png?dl=0";
                    break;
                }
                case 61: {
                    linkImage = "https://www.dropbox.com/s/w3w0nh46adb1rcg/im_61.png?dl=0";
                    break;
                }
                case 62: {
                    linkImage = "https://www.dropbox.com/s/my99pmf52m48jib/im_62.png?dl=0";
                    break;
                }
                case 63: {
                    linkImage = "https://www.dropbox.com/s/dfp73gzgnl2nrs2/im_63.png?dl=0";
                    break;
                }
                case 64: {
                    linkImage = "https://www.dropbox.com/s/hxt6nr7xcfvnjrk/im_64.png?dl=0";
                    break;
                }
                case 65: {
                    linkImage = "https://www.dropbox.com/s/gpozqxam7buf60j/im_65.png?dl=0";
                    break;
                }
                case 66: {
                    linkImage = "https://www.dropbox.com/s/z6dm3w7evg06fbc/im_66.png?dl=0";
                    break;
                }
                case 67: {
                    linkImage = "https://www.dropbox.com/s/7blxmyl1po6pify/im_67.png?dl=0";
                    break;
                }
                case 68: {
                    linkImage = "https://www.dropbox.com/s/cahqsf1utbqab77/im_68.png?dl=0";
                    break;
                }
                case 69: {
                    linkImage = "https://www.dropbox.com/s/rloekm85yrtl9a0/im_69.png?dl=0";
                    break;
                }
                case 70: {
                    linkImage = "https://www.dropbox.com/s/1hmyqoh7vvtm3cm/im_70.png?dl=0";
                    break;
                }
                case 71: {
                    linkImage = "https://www.dropbox.com/s/2tt3ffkl2rrlecg/im_71.png?dl=0";
                    break;
                }
                case 72: {
                    linkImage = "https://www.dropbox.com/s/21aaitd2dzmh3u5/im_72.png?dl=0";
                    break;
                }
                case 73: {
                    linkImage = "https://www.dropbox.com/s/g09bc7w0jmhabe0/im_73.png?dl=0";
                    break;
                }
                case 74: {
                    linkImage = "https://www.dropbox.com/s/rnmrlno2tb3toao/im_74.png?dl=0";
                    break;
                }
                case 75: {
                    linkImage = "https://www.dropbox.com/s/q1f6addrhyq01f3/im_75.png?dl=0";
                    break;
                }
                case 76: {
                    linkImage = "https://www.dropbox.com/s/2wnec8zqj5rkitc/im_76.png?dl=0";
                    break;
                }
                case 77: {
                    linkImage = "https://www.dropbox.com/s/mjljd79kzocxy2h/im_77.png?dl=0";
                    break;
                }
                case 78: {
                    linkImage = "https://www.dropbox.com/s/bffbqiy26d7nrtk/im_78.png?dl=0";
                    break;
                }
                case 79: {
                    linkImage = "https://www.dropbox.com/s/njdwfq94ixkurcb/im_79.png?dl=0";
                    break;
                }
                case 80: {
                    linkImage = "https://www.dropbox.com/s/ujj1fgajvosdg8z/im_80.png?dl=0";
                    break;
                }
                case 81: {
                    linkImage = "https://www.dropbox.com/s/qwcjtardlgxqxpk/im_81.png?dl=0";
                    break;
                }
                case 82: {
                    linkImage = "https://www.dropbox.com/s/52yw7tp51teanr4/im_82.png?dl=0";
                    break;
                }
                case 83: {
                    linkImage = "https://www.dropbox.com/s/g9w4gh8dgr11ui3/im_83.png?dl=0";
                    break;
                }
                case 84: {
                    linkImage = "https://www.dropbox.com/s/lqrzxlbc7fajh7o/im_84.png?dl=0";
                    break;
                }
                case 85: {
                    linkImage = "https://www.dropbox.com/s/ua82u38oogk7xtb/im_85.png?dl=0";
                    break;
                }
                case 86: {
                    linkImage = "https://www.dropbox.com/s/dbb51f5nla71lz1/im_86.png?dl=0";
                    break;
                }
                case 87: {
                    linkImage = "https://www.dropbox.com/s/busnca95lw9wrm2/im_87.png?dl=0";
                    break;
                }
                case 88: {
                    linkImage = "https://www.dropbox.com/s/aa3it6593gra4iv/im_88.png?dl=0";
                    break;
                }
                case 89: {
                    linkImage = "https://www.dropbox.com/s/y6j9yp9vftw1bg8/im_89.png?dl=0";
                    break;
                }
                case 90: {
                    linkImage = "https://www.dropbox.com/s/lica8rdu9id7j3m/im_90.png?dl=0";
                    break;
                }
                case 91: {
                    linkImage = "https://www.dropbox.com/s/a37ohwhmtpxj9aw/im_91.png?dl=0";
                    break;
                }
                case 92: {
                    linkImage = "https://www.dropbox.com/s/6i6mn4b7s1saejm/im_92.png?dl=0";
                    break;
                }
                case 93: {
                    linkImage = "https://www.dropbox.com/s/rnec7c18bamx501/im_93.png?dl=0";
                    break;
                }
                case 94: {
                    linkImage = "https://www.dropbox.com/s/e2bsq4ckwr9j5nz/im_94.png?dl=0";
                    break;
                }
                case 95: {
                    linkImage = "https://www.dropbox.com/s/455z0ak8d3ho4o8/im_95.png?dl=0";
                    break;
                }
                case 96: {
                    linkImage = "https://www.dropbox.com/s/7fytabinfd92gvr/im_96.png?dl=0";
                    break;
                }
                case 97: {
                    linkImage = "https://www.dropbox.com/s/6bcxj1cs6tmkeg7/im_97.png?dl=0";
                    break;
                }
                case 98: {
                    linkImage = "https://www.dropbox.com/s/xwuid8u9d2utw64/im_98.png?dl=0";
                    break;
                }
                case 99: {
                    linkImage = "https://www.dropbox.com/s/bzwkgjesmzh48wk/im_99.png?dl=0";
                    break;
                }
                case 100: {
                    linkImage = "https://www.dropbox.com/s/h36q2p5djryn5sl/im_100.png?dl=0";
                    break;
                }
                case 101: {
                    linkImage = "https://www.dropbox.com/s/ll37di02zx4ud4t/im_101.png?dl=0";
                    break;
                }
                case 102: {
                    linkImage = "https://www.dropbox.com/s/86px1lqtkzx237i/im_102.png?dl=0";
                    break;
                }
                case 103: {
                    linkImage = "https://www.dropbox.com/s/a3kpa6lq8pkiqkv/im_103.png?dl=0";
                    break;
                }
                case 104: {
                    linkImage = "https://www.dropbox.com/s/njsyml96zurl6h9/im_104.png?dl=0";
                    break;
                }
                case 105: {
                    linkImage = "https://www.dropbox.com/s/35nc89bo54nz9pk/im_105.png?dl=0";
                    break;
                }
                case 106: {
                    linkImage = "https://www.dropbox.com/s/zrgtpn76vem2n0l/im_106.png?dl=0";
                    break;
                }
                case 107: {
                    linkImage = "https://www.dropbox.com/s/fvt7i4msrka2ekx/im_107.png?dl=0";
                    break;
                }
                case 108: {
                    linkImage = "https://www.dropbox.com/s/ttlye28h9i5drtp/im_108.png?dl=0";
                    break;
                }
                case 109: {
                    linkImage = "https://www.dropbox.com/s/c0755u88eulhji5/im_109.png?dl=0";
                    break;
                }
                case 110: {
                    linkImage = "https://www.dropbox.com/s/0s635fu2z30o2zn/im_110.png?dl=0";
                    break;
                }
                case 111: {
                    linkImage = "https://www.dropbox.com/s/vfgnsaqhg7xq880/im_111.png?dl=0";
                    break;
                }
                case 112: {
                    linkImage = "https://www.dropbox.com/s/uihwn4oieii3jg7/im_112.png?dl=0";
                    break;
                }
                case 113: {
                    linkImage = "https://www.dropbox.com/s/8j29stlitkoac3u/im_113.png?dl=0";
                    break;
                }
                case 114: {
                    linkImage = "https://www.dropbox.com/s/e29a9dkow7xtsb2/im_114.jpg?dl=0";
                    break;
                }
                case 115: {
                    linkImage = "https://www.dropbox.com/s/6b5lnfzgne2yf72/im_115.jpg?dl=0";
                    break;
                }
                case 116: {
                    linkImage = "https://www.dropbox.com/s/0icshe4dlztvyy7/im_116.jpg?dl=0";
                    break;
                }
                case 117: {
                    linkImage = "https://www.dropbox.com/s/h5xsyv5mx1j4hdd/im_117.jpg?dl=0";
                    break;
                }
                case 118: {
                    linkImage = "https://www.dropbox.com/s/0gykjur0ey3fj4f/im_118.jpg?dl=0";
                    break;
                }
                case 119: {
                    linkImage = "https://www.dropbox.com/s/e2ot0ilcb8brdrk/im_119.jpg?dl=0";
                    break;
                }
                case 120: {
                    linkImage = "https://www.dropbox.com/s/uuaeea43v34qjnf/im_120.jpg?dl=0";
                    break;
                }
                case 121: {
                    linkImage = "https://www.dropbox.com/s/cpefvfw5wg9eudj/im_121.jpg?dl=0";
                    break;
                }
                case 122: {
                    linkImage = "https://www.dropbox.com/s/31na9cmy89969h0/im_122.jpg?dl=0";
                    break;
                }
                case 123: {
                    linkImage = "https://www.dropbox.com/s/o5zzp943oqppijg/im_123.jpg?dl=0";
                    break;
                }
                case 124: {
                    linkImage = "https://www.dropbox.com/s/5z2toqlh392vqek/im_124.jpg?dl=0";
                    break;
                }
                case 125: {
                    linkImage = "https://www.dropbox.com/s/2pshq75wesiaks4/im_125.jpg?dl=0";
                    break;
                }
                case 126: {
                    linkImage = "https://www.dropbox.com/s/8440bxqgnlieop8/im_126.jpg?dl=0";
                    break;
                }
                case 127: {
                    linkImage = "https://www.dropbox.com/s/xg38rei8z95fh8j/im_127.jpg?dl=0";
                    break;
                }
                case 128: {
                    linkImage = "https://www.dropbox.com/s/vmm1t8wtf5sgqs9/im_128.jpg?dl=0";
                    break;
                }
                case 129: {
                    linkImage = "https://www.dropbox.com/s/wkbp9g0a6os89jr/im_129.jpg?dl=0";
                    break;
                }
                case 130: {
                    linkImage = "https://www.dropbox.com/s/265edcli5t39asb/im_130.jpg?dl=0";
                    break;
                }
                case 131: {
                    linkImage = "https://www.dropbox.com/s/xmlctsv0ys6gt2t/im_131.jpg?dl=0";
                    break;
                }
                case 132: {
                    linkImage = "https://www.dropbox.com/s/9tsfw162j8s5qoi/im_132.jpg?dl=0";
                    break;
                }
                case 133: {
                    linkImage = "https://www.dropbox.com/s/e8f6iqwkbl3wdtk/im_133.jpg?dl=0";
                    break;
                }
                case 134: {
                    linkImage = "https://www.dropbox.com/s/a4pp2f7uo1eeasw/im_134.jpg?dl=0";
                    break;
                }
                case 135: {
                    linkImage = "https://www.dropbox.com/s/mhboq18oewxguux/im_135.jpg?dl=0";
                    break;
                }
                case 136: {
                    linkImage = "https://www.dropbox.com/s/j83t0uqlcxl38wo/im_136.jpg?dl=0";
                    break;
                }
                case 137: {
                    linkImage = "https://www.dropbox.com/s/4tg6uieinfj118u/im_137.jpg?dl=0";
                    break;
                }
                case 138: {
                    linkImage = "https://www.dropbox.com/s/i8629yc3rwjn70k/im_138.jpg?dl=0";
                    break;
                }
                case 139: {
                    linkImage = "https://www.dropbox.com/s/zvj41civnv7cvlj/im_139.jpg?dl=0";
                    break;
                }
                case 140: {
                    linkImage = "https://www.dropbox.com/s/r2xz3vi5ar3rlxz/im_140.jpg?dl=0";
                    break;
                }
                case 141: {
                    linkImage = "https://www.dropbox.com/s/lng33tkt9p22um9/im_141.jpg?dl=0";
                    break;
                }
                case 142: {
                    linkImage = "https://www.dropbox.com/s/tss5jgggy9nnmc2/im_142.jpg?dl=0";
                    break;
                }
                case 143: {
                    linkImage = "https://www.dropbox.com/s/4ckhv5myray9rfp/im_143.jpg?dl=0";
                    break;
                }
                case 144: {
                    linkImage = "https://www.dropbox.com/s/rjdkkv2nc1kkkgz/im_144.jpg?dl=0";
                    break;
                }
                case 145: {
                    linkImage = "https://www.dropbox.com/s/wn4pl2g5pynl9o9/im_145.jpg?dl=0";
                    break;
                }
                case 146: {
                    linkImage = "https://www.dropbox.com/s/qoc8ly1d501nefa/im_146.jpg?dl=0";
                    break;
                }
                case 147: {
                    linkImage = "https://www.dropbox.com/s/y28ofcbpd284c1y/im_147.jpg?dl=0";
                    break;
                }
                case 148: {
                    linkImage = "https://www.dropbox.com/s/3jfo9hw3dxhe6su/im_148.jpg?dl=0";
                    break;
                }
                case 149: {
                    linkImage = "https://www.dropbox.com/s/9dxny5vpum6bukg/im_149.jpg?dl=0";
                    break;
                }
                case 150: {
                    linkImage = "https://www.dropbox.com/s/x7f5ewsn3bs7iiz/im_150.jpg?dl=0";
                    break;
                }
                case 151: {
                    linkImage = "https://www.dropbox.com/s/p23e5g39idfl0be/im_151.jpg?dl=0";
                    break;
                }
                case 152: {
                    linkImage = "https://www.dropbox.com/s/t7qb0e3x44xqdno/im_152.jpg?dl=0";
                    break;
                }
                case 153: {
                    linkImage = "https://www.dropbox.com/s/9utm349zjrj5nv5/im_153.jpg?dl=0";
                    break;
                }
                // From case 154 on, each link string carries an additional query parameter along
                // with the usual one. When editing or adding such an entry, copy the full string
                // exactly as it stands, rather than rebuilding it from the pattern of the earlier
                // cases.
                case 154: {
                    linkImage = "https://www.dropbox.com/scl/fi/vjac0nv8axw1tojyx2q9x/im_154.jpg?rlkey=l4htuk14vc46bj0o0vsu3p0ed&dl=0";
                    break;
                }
                case 155: {
                    linkImage = "https://www.dropbox.com/scl/fi/j1wi1dsipm6cpzkeyou7s/im_155.jpg?rlkey=wcfnsf9i8enadoisxrjg3bxcv&dl=0";
                    break;
                }
                case 156: {
                    linkImage = "https://www.dropbox.com/scl/fi/5rnrfkv0xm0b94vtj3r3b/im_156.jpg?rlkey=1rpe6idk4w0hzk845l4f2o1qm&dl=0";
                    break;
                }
                case 157: {
                    linkImage = "https://www.dropbox.com/scl/fi/ydvletytqhym7mo99th8n/im_157.jpg?rlkey=g676d7q1svcmin9e1watuxv56&dl=0";
                    break;
                }
                case 158: {
                    linkImage = "https://www.dropbox.com/scl/fi/bttt77x0ef31bpy3orgul/im_158.jpg?rlkey=wb88ea7yguem4e8s6uvml4pvi&dl=0";
                    break;
                }
                case 159: {
                    linkImage = "https://www.dropbox.com/scl/fi/c7mwzcsezjeiwajehnz03/im_159.jpg?rlkey=rpmf6q6j54mgd8g9c5uilm9zz&dl=0";
                    break;
                }
                case 160: {
                    linkImage = "https://www.dropbox.com/scl/fi/4lzzm54jc2cmwxcnfdqpc/im_160.jpg?rlkey=454yv16rewklg3cyfbxxxnk53&dl=0";
                    break;
                }
                case 161: {
                    linkImage = "https://www.dropbox.com/scl/fi/u1dpcgdk31j51m2kv6d4r/im_161.jpg?rlkey=k15aizlxkyg8h07xxnbwqx3es&dl=0";
                    break;
                }
                case 162: {
                    linkImage = "https://www.dropbox.com/scl/fi/xemjyhxfpqgc85nv07hwx/im_162.jpg?rlkey=srsoilyt2qinqecij1k7pfsvq&dl=0";
                    break;
                }
                case 163: {
                    linkImage = "https://www.dropbox.com/scl/fi/fe8xkmpnwieisoorydxxd/im_163.jpg?rlkey=7yznq4xkfklbeom8ujbujgdyw&dl=0";
                    break;
                }
            }

            // indexes without a sample image leave the link untouched
            if (linkImage != null) {
                widget.setLink(linkImage);
            }
        }

        // This runs in both modes, so selectPhoto always hands off to ActivityCustomPhotoOnline.
        // In change mode it is the only part of the method that does anything.
        Intent intent = new Intent(this, ActivityCustomPhotoOnline.class);
        // Gson takes a snapshot of the widget's fields at this moment. Every setter above must
        // therefore run before this line; a change made to widget after it would not reach the
        // next screen through this extra.
        intent.putExtra("data_widget", new Gson().toJson(widget));
        // The mode flag travels with the JSON so that the receiving activity can tell an edit of
        // an existing widget from a fresh pick. It is the same value that chose whether the reset
        // block above ran.
        intent.putExtra("data_widget_change", isChangeMode);
        // The launch is delegated to the inherited handleResult rather than started directly. How
        // the result of ActivityCustomPhotoOnline comes back is therefore set by the base class.
        handleResult(intent);
    }

    /**
     * Either forwards straight to selectPhoto in change mode, or builds the photo grid, sets up
     * the adapter and the margins, and then either preselects the stored style or adds a banner
     * and logs the screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This must stay first. Android requires an Activity's onCreate to call through to super,
        // and the inherited widget, isChangeMode and contentView are read only after this call.
        super.onCreate(savedInstanceState);

        // When editing, the stored style index is reused to jump directly to the customization
        // screen. For example, a widget saved with style 44 calls selectPhoto(44). Because
        // isChangeMode is true there, that call forwards the widget untouched.
        if (isChangeMode) {
            int photoIndex = widget.getStyle();
            selectPhoto(photoIndex);
            // Returning here means no title, grid, adapter, banner or analytics event is set up,
            // and the adapter field stays null.
            return;
        }

        // The type is set before the grid is shown. selectPhoto later passes widget.getType() to
        // ItemBorder.buildPath, so this value reaches the border path of whichever photo is
        // picked.
        widget.setType(11);
        // The title is set only on the grid path, because change mode returns before this point.
        contentView.setTitle(R.string.photo_online);

        // The list handed to the adapter and the callback is typed PhotoItem. The raw list from
        // getOnlinePhotos is added into it unchecked, so any element that is not a PhotoItem would
        // fail only when it is read.
        ArrayList<PhotoItem> photoArr = new ArrayList<>();
        // Two null slots fill adapter positions 0 and 1 ahead of the photos. Every photo is thus
        // offset by two: list index 0 (id 0) shows at position 2, and index 45 (id 44) at position
        // 47. The adapter and the callback must skip or handle these nulls.
        photoArr.add(null);
        photoArr.add(null);
        // All 164 photos follow the two nulls, giving photoArr a size of 166.
        photoArr.addAll(getOnlinePhotos());

        // The view is created in code with a null AttributeSet, so no XML attributes apply. Its
        // adapter, layout manager and layout params are all set below.
        RecyclerView recyclerView = new RecyclerView(this, null);

        // The premium state is read once, when the screen is created, and passed to the adapter as
        // a plain boolean. A purchase made while this screen is open does not reach the adapter
        // unless the activity is created again.
        boolean isPurchase = PremiumChecker.isPremium(this);
        // The array holds 57 index values and is not sorted: 54 follows 65, and 109 and 110 come
        // before 76. Every value lies within the 0 to 163 range of photo ids. The same array
        // object is passed to filterLockedStyles and then to the adapter.
        int[] newArr = new int[]{1, 2, 4, 5, 7, 9, 10, 13, 15, 17, 19, 20, 22, 24, 25, 29, 30, 35, 36, 38, 41, 43, 45, 48, 50, 52, 55, 56, 58, 59, 64, 65, 54, 61, 66, 69, 109, 110, 76, 80, 82, 86, 91, 95, 113, 115, 119, 122, 128, 132, 135, 139, 140, 145, 148, 150, 153};
        // Java passes the array by reference, so any change filterLockedStyles makes must happen
        // in place within its 57 elements; it cannot change their count. The adapter then receives
        // that same, possibly altered, array.
        filterLockedStyles(newArr);
        // photoArr is shared by the adapter and the ActivityCallback, so both see the same
        // positions, including the two leading nulls. The 3 passed here matches the 3-column grid
        // below. The meaning of the remaining numbers 20 and 1 is set inside OnlinePhotoAdapter
        // and ActivityCallback.
        adapter = new OnlinePhotoAdapter(isPurchase, newArr, 3, R.string.maxim, R.string.photo_online_content, photoArr, new ActivityCallback(this, 20, photoArr), 1);
        // The adapter is attached before adapter.selectStyle is called at the end of onCreate. The
        // preselect therefore acts on an adapter that is already bound to this view.
        recyclerView.setAdapter(adapter);
        // The grid is three columns wide, scrolls vertically and is not reversed, so position 0
        // sits at the top-left.
        GridLayoutManager colorLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        // The span lookup decides, position by position, how many of the 3 columns each cell
        // takes, for example letting the two null slots span a different width than a photo. The 8
        // is passed through to GridSpanSizeLookup and interpreted there.
        colorLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, 8));
        recyclerView.setLayoutManager(colorLayoutManager);

        // Integer division sets the side margin to one fiftieth of the screen width, rounded down.
        // A 1080-pixel-wide screen gives 1080 / 50 = 21.6, truncated to 21 pixels. A 720-pixel
        // screen gives 14.
        int margin = getResources().getDisplayMetrics().widthPixels / 50;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Only left and right get the margin. Top and bottom stay 0, so the grid runs the full
        // height it is given.
        layoutParams.setMargins(margin, 0, margin, 0);
        // The grid fills its parent in both directions minus the side margins. It is handed to the
        // inherited contentView, which places it in the screen's layout.
        contentView.addContent(recyclerView, layoutParams);

        // On the grid path the style is read after the type has been set to 11, but the style
        // itself is unchanged at this point. It is whatever value the widget carried into this
        // activity.
        int selectedStyle = widget.getStyle();
        // A style of -1 means nothing has been chosen yet. Any other value is handed to the
        // adapter, which opens that style as if it were tapped.
        if (selectedStyle != -1) {
            adapter.selectStyle(selectedStyle);
        } else {
            // The banner is added only when no style is preselected. When a stored style is opened
            // through the adapter, neither the banner nor the screen-view event below runs.
            contentView.addBanner();
            // The screen view is logged under the literal name given here, not under this class's
            // name, so analytics reports list it under that label. It is logged only for a fresh
            // pick with a style of -1.
            AppHelpers.logScreen(FirebaseAnalytics.getInstance(this), "AllCategoryActivity");
        }
    }
}
