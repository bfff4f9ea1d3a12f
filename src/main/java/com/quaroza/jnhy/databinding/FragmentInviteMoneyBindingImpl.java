/*
 * Connects an invite screen to its view model: twelve LiveData strings from the model feed
 * avatars, names, reward amounts, condition texts, the invite code, the friend count and the
 * nickname. A LiveData change sets one bit in mDirtyFlags, replacing the model sets 0x1000, and
 * invalidateAll sets 0x2000. executeBindings snapshots and clears these bits, then re-reads and
 * re-registers only the sources whose own bit or a shared bit is set, and writes only the matching
 * views. For each source, the registration index, the onFieldChange case and the flag bit must
 * stay in step.
 */
package com.quaroza.jnhy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mivono.base.adapter.CommonBindingAdapter;
import com.mivono.widget.radius.RadiusImageView;
import com.quaroza.jnhy.R;
import com.quaroza.jnhy.business.invite.InviteMoneyViewModel;

import app.friends.BindingAdapters;

public class FragmentInviteMoneyBindingImpl extends FragmentInviteMoneyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 13 to 33 of the bindings array; the lower slots 0 to 12 hold the root and
     * the twelve views that receive data.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.features, 14);
        sViewsWithIds.put(R.id.btn_invite_by_wechat, 15);
        sViewsWithIds.put(R.id.iv_top, 16);
        sViewsWithIds.put(R.id.logo, 17);
        sViewsWithIds.put(R.id.invite_line2, 18);
        sViewsWithIds.put(R.id.iv_copy_invite_code, 19);
        sViewsWithIds.put(R.id.tv_second_reward, 20);
        sViewsWithIds.put(R.id.iv_wechat, 21);
        sViewsWithIds.put(R.id.invite_line1, 22);
        sViewsWithIds.put(R.id.tv_first_reward, 23);
        sViewsWithIds.put(R.id.tv_btn_disc, 24);
        sViewsWithIds.put(R.id.tv_btn, 25);
        sViewsWithIds.put(R.id.tv_seek_my_friends, 26);
        sViewsWithIds.put(R.id.tv_income, 27);
        sViewsWithIds.put(R.id.iv_invite_bg, 28);
        sViewsWithIds.put(R.id.tv_seek_friends, 29);
        sViewsWithIds.put(R.id.invite_user3, 30);
        sViewsWithIds.put(R.id.bottom, 31);
        sViewsWithIds.put(R.id.tv_can_withdraw1, 32);
        sViewsWithIds.put(R.id.tv_invite_more_friend, 33);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Starts with all bits set. Bits 0 to 11 track the twelve LiveData sources, bit 12 the view
     * model and bit 13 a full refresh, so 0 means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentInviteMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 34-slot array: the root, the twelve bound views and the 21 id-mapped
        // views (1 + 12 + 21 = 34).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FragmentInviteMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the local field count, one per LiveData source, which sizes the observer table
        // used by updateLiveDataRegistration. Slot 13 is the included toolbar layout, wrapped in
        // its own binding, or null when absent.
        super(bindingComponent, root, 12
            , (ImageView) bindings[15]
            , (View) bindings[31]
            , (RadiusImageView) bindings[11]
            , (RadiusImageView) bindings[12]
            , (RadiusImageView) bindings[30]
            , (RadiusImageView) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[19]
            , (ImageView) bindings[28]
            , (ImageView) bindings[16]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (ImageView) bindings[21]
            , (View) bindings[17]
            , (View) bindings[22]
            , (View) bindings[18]
            , (TextView) bindings[23]
            , bindings[13] != null ? ToolbarBinding.bind((View) bindings[13]) : null
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[29]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[33]
            , (TextView) bindings[20]
            , (TextView) bindings[32]
            );
        // Clears the tag each bound view and the root carried from the layout.
        this.inviteUser1.setTag(null);
        this.inviteUser2.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCondition2.setTag(null);
        this.tvCondition1.setTag(null);
        this.tvName1.setTag(null);
        this.tvName2.setTag(null);
        this.tvFriends.setTag(null);
        this.tvInviteCode.setTag(null);
        this.tvMoney1.setTag(null);
        this.tvMoney2.setTag(null);
        this.tvNickname.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2000 is inside every group mask in executeBindings (each is 0x3000 plus one
            // source bit), so the next pass re-reads all twelve sources. Assigning instead of
            // OR-ing drops older bits, which that full pass covers anyway.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id reports false.
        if (1 == variableId) {
            setViewModel((InviteMoneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InviteMoneyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1000 is inside every group mask, so a new model makes all twelve LiveData
            // getters run again and moves each registration to the new objects.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of property id 1, the same id setVariable accepts, before scheduling
        // the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that updateLiveDataRegistration gave that source, so case 0 is
        // conditionText2Live, case 1 is friend0NameLive, and so on. An unknown index reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeConditionText2Live((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeFriend0NameLive((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeFriend1AvatarLive((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeAvatarLive((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeHighestReward1Live((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeInviteCodeTextLive((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeFriendCountTextLive((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeFriend1NameLive((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeFriend0AvatarLive((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeNicknameLive((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeConditionText1Live((LiveData<String>) object, fieldId);
            case 11 :
                return onChangeHighestReward2Live((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData observer reports fieldId 0 for a value change. This sets bit 0x1 and returns
     * true, which makes the base class schedule a rebind; any other fieldId is ignored.
     */
    public final boolean onChangeConditionText2Live(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 1: bit 0x2, later tested by mask 0x3002 for friend0Name.
     */
    public final boolean onChangeFriend0NameLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 sets bit 0x4, tested by mask 0x3004 for friend1Avatar.
     */
    public final boolean onChangeFriend1AvatarLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 sets bit 0x8, tested by mask 0x3008 for the user's avatar.
     */
    public final boolean onChangeAvatarLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 sets bit 0x10, tested by mask 0x3010 for highestReward1.
     */
    public final boolean onChangeHighestReward1Live(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 sets bit 0x20, tested by mask 0x3020 for the invite code text.
     */
    public final boolean onChangeInviteCodeTextLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 sets bit 0x40, tested by mask 0x3040 for the friend count text.
     */
    public final boolean onChangeFriendCountTextLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 sets bit 0x80, tested by mask 0x3080 for friend1Name.
     */
    public final boolean onChangeFriend1NameLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 sets bit 0x100, tested by mask 0x3100 for friend0Avatar.
     */
    public final boolean onChangeFriend0AvatarLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9 sets bit 0x200, tested by mask 0x3200 for the nickname.
     */
    public final boolean onChangeNicknameLive(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10 sets bit 0x400, tested by mask 0x3400 for conditionText1.
     */
    public final boolean onChangeConditionText1Live(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11 sets bit 0x800, tested by mask 0x3800 for highestReward2.
     */
    public final boolean onChangeHighestReward2Live(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once. A null model makes every source null, so each view in a dirty
        // group is given null.
        InviteMoneyViewModel viewModel = mViewModel;
        String highestReward2 = null;
        String conditionText2;
        String friend0Name;
        String friend1Avatar;
        String avatar;
        String highestReward1;
        String inviteCodeText;
        String friendCountText;
        String friend1Name;
        String friend0Avatar;
        String nickname;
        String conditionText1;

        // 0x3fff covers all fourteen bits.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each group mask is 0x3000 plus one source bit, so the group runs when that LiveData
            // changed, the model was replaced or everything was invalidated. Example: with flags
            // 0x100, 0x100 & 0x3001 = 0 and this group is skipped, while 0x100 & 0x3100 ≠ 0
            // reloads only friend0Avatar.
            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData<String> conditionText2Live;
                if (viewModel != null) {
                    conditionText2Live = viewModel.getConditionText2Live();
                } else {
                    conditionText2Live = null;
                }
                // Registers an observer on the current LiveData under local field 0, which must
                // match case 0 in onFieldChange. Passing null drops the earlier registration, so
                // an old model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, conditionText2Live);
                if (conditionText2Live != null) {
                    // getValue returns the current value, which is null if the LiveData has never
                    // been set.
                    conditionText2 = conditionText2Live.getValue();
                } else {
                    conditionText2 = null;
                }
            } else {
                conditionText2 = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData<String> friend0NameLive;
                if (viewModel != null) {
                    friend0NameLive = viewModel.getFriend0NameLive();
                } else {
                    friend0NameLive = null;
                }
                updateLiveDataRegistration(1, friend0NameLive);
                if (friend0NameLive != null) {
                    friend0Name = friend0NameLive.getValue();
                } else {
                    friend0Name = null;
                }
            } else {
                friend0Name = null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData<String> friend1AvatarLive;
                if (viewModel != null) {
                    friend1AvatarLive = viewModel.getFriend1AvatarLive();
                } else {
                    friend1AvatarLive = null;
                }
                updateLiveDataRegistration(2, friend1AvatarLive);
                if (friend1AvatarLive != null) {
                    friend1Avatar = friend1AvatarLive.getValue();
                } else {
                    friend1Avatar = null;
                }
            } else {
                friend1Avatar = null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData<String> avatarLive;
                if (viewModel != null) {
                    avatarLive = viewModel.getAvatarLive();
                } else {
                    avatarLive = null;
                }
                updateLiveDataRegistration(3, avatarLive);
                if (avatarLive != null) {
                    avatar = avatarLive.getValue();
                } else {
                    avatar = null;
                }
            } else {
                avatar = null;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData<String> highestReward1Live;
                if (viewModel != null) {
                    highestReward1Live = viewModel.getHighestReward1Live();
                } else {
                    highestReward1Live = null;
                }
                updateLiveDataRegistration(4, highestReward1Live);
                if (highestReward1Live != null) {
                    highestReward1 = highestReward1Live.getValue();
                } else {
                    highestReward1 = null;
                }
            } else {
                highestReward1 = null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData<String> inviteCodeTextLive;
                if (viewModel != null) {
                    inviteCodeTextLive = viewModel.getInviteCodeTextLive();
                } else {
                    inviteCodeTextLive = null;
                }
                updateLiveDataRegistration(5, inviteCodeTextLive);
                if (inviteCodeTextLive != null) {
                    inviteCodeText = inviteCodeTextLive.getValue();
                } else {
                    inviteCodeText = null;
                }
            } else {
                inviteCodeText = null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData<String> friendCountTextLive;
                if (viewModel != null) {
                    friendCountTextLive = viewModel.getFriendCountTextLive();
                } else {
                    friendCountTextLive = null;
                }
                updateLiveDataRegistration(6, friendCountTextLive);
                if (friendCountTextLive != null) {
                    friendCountText = friendCountTextLive.getValue();
                } else {
                    friendCountText = null;
                }
            } else {
                friendCountText = null;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData<String> friend1NameLive;
                if (viewModel != null) {
                    friend1NameLive = viewModel.getFriend1NameLive();
                } else {
                    friend1NameLive = null;
                }
                updateLiveDataRegistration(7, friend1NameLive);
                if (friend1NameLive != null) {
                    friend1Name = friend1NameLive.getValue();
                } else {
                    friend1Name = null;
                }
            } else {
                friend1Name = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData<String> friend0AvatarLive;
                if (viewModel != null) {
                    friend0AvatarLive = viewModel.getFriend0AvatarLive();
                } else {
                    friend0AvatarLive = null;
                }
                updateLiveDataRegistration(8, friend0AvatarLive);
                if (friend0AvatarLive != null) {
                    friend0Avatar = friend0AvatarLive.getValue();
                } else {
                    friend0Avatar = null;
                }
            } else {
                friend0Avatar = null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData<String> nicknameLive;
                if (viewModel != null) {
                    nicknameLive = viewModel.getNicknameLive();
                } else {
                    nicknameLive = null;
                }
                updateLiveDataRegistration(9, nicknameLive);
                if (nicknameLive != null) {
                    nickname = nicknameLive.getValue();
                } else {
                    nickname = null;
                }
            } else {
                nickname = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData<String> conditionText1Live;
                if (viewModel != null) {
                    conditionText1Live = viewModel.getConditionText1Live();
                } else {
                    conditionText1Live = null;
                }
                updateLiveDataRegistration(10, conditionText1Live);
                if (conditionText1Live != null) {
                    conditionText1 = conditionText1Live.getValue();
                } else {
                    conditionText1 = null;
                }
            } else {
                conditionText1 = null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData<String> highestReward2Live;
                if (viewModel != null) {
                    highestReward2Live = viewModel.getHighestReward2Live();
                } else {
                    highestReward2Live = null;
                }
                updateLiveDataRegistration(11, highestReward2Live);
                if (highestReward2Live != null) {
                    // highestReward2 keeps the null it was declared with when the LiveData is
                    // absent or this group is skipped.
                    highestReward2 = highestReward2Live.getValue();
                }
            }
        } else {
            // With no bit set, all locals are null. None is written, because every apply test
            // below needs at least one bit within 0x3fff.
            highestReward2 = null;
            nickname = null;
            conditionText1 = null;
            conditionText2 = null;
            friend0Name = null;
            friend1Avatar = null;
            avatar = null;
            highestReward1 = null;
            inviteCodeText = null;
            friend1Name = null;
            friend0Avatar = null;
            friendCountText = null;
        }
        // Each view is written only under the same mask as its read step, so a value left null
        // only because its group was skipped is never applied.
        if ((dirtyFlags & 0x3100L) != 0) {
            BindingAdapters.bindImage(inviteUser1, friend0Avatar);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            BindingAdapters.bindImage(inviteUser2, friend1Avatar);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            ImageView avatarView = this.ivAvatar;
            // Passes the avatar_default drawable from resources together with the avatar string to
            // the image loader.
            CommonBindingAdapter.loadImage(avatarView, avatar, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.avatar_default));
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so repeated passes do not reset it.
            TextViewBindingAdapter.setText(tvCondition2, conditionText2);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(tvCondition1, conditionText1);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            BindingAdapters.bindText(tvName1, friend0Name);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            BindingAdapters.bindText(tvName2, friend1Name);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(tvFriends, friendCountText);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(tvInviteCode, inviteCodeText);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(tvMoney1, highestReward1);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(tvMoney2, highestReward2);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(tvNickname, nickname);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.conditionText2Live
//   flag 1 (0x2L): viewModel.friend0NameLive
//   flag 2 (0x4L): viewModel.friend1AvatarLive
//   flag 3 (0x8L): viewModel.avatarLive
//   flag 4 (0x10L): viewModel.highestReward1Live
//   flag 5 (0x20L): viewModel.inviteCodeTextLive
//   flag 6 (0x40L): viewModel.friendCountTextLive
//   flag 7 (0x80L): viewModel.friend1NameLive
//   flag 8 (0x100L): viewModel.friend0AvatarLive
//   flag 9 (0x200L): viewModel.nicknameLive
//   flag 10 (0x400L): viewModel.conditionText1Live
//   flag 11 (0x800L): viewModel.highestReward2Live
//   flag 12 (0x1000L): viewModel
//   flag 13 (0x2000L): invalidate all
