package dk.alririo.biideas.model;

import android.content.Context;

import dk.alririo.biideas.services.model.FollowedIdeaGroupsResponseDTO;
import dk.alririo.biideas.services.model.FollowedIdeasResponseDTO;
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideas.services.model.IdeaGroupDTO;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Follower.
 */
public class Follower extends RealmObject {

  @PrimaryKey
  protected long userId;

  private RealmList<Idea> ideas;

  private RealmList<IdeaGroup> ideaGroups;

  /**
   * Instantiates a new Follower.
   */
  public Follower() {
    this.ideas = new RealmList<>();
    this.ideaGroups = new RealmList<>();
  }

  /**
   * Gets user id.
   *
   * @return the user id
   */
  public long getUserId() {
    return userId;
  }

  /**
   * Sets user id.
   *
   * @param userId the user id
   */
  public void setUserId(long userId) {
    this.userId = userId;
  }

  /**
   * Gets ideas.
   *
   * @return the ideas
   */
  public RealmList<Idea> getIdeas() {
    return ideas;
  }

  /**
   * Sets ideas.
   *
   * @param ideaList the idea list
   */
  public void setIdeas(List<Idea> ideaList) {
    // Replaces the whole list; passing null leaves it empty rather than null.
    this.ideas.clear();
    if (ideaList != null) {
      this.ideas.addAll(ideaList);
    }
  }

  /**
   * Add idea.
   *
   * @param idea the idea
   */
  public void addIdea(Idea idea) {
    // The list is null only on a managed proxy whose field was never set, since the constructor
    // always creates it; the new list then holds just this idea.
    if (this.ideas == null) {
      this.ideas = new RealmList<>(idea);
    } else if (!ideas.contains(idea)) {
      this.ideas.add(idea);
    }
  }

  /**
   * Remove idea.
   *
   * @param idea the idea
   */
  public void removeIdea(Idea idea) {
    if (this.ideas != null) {
      ideas.remove(idea);
    }
  }

  /**
   * Gets idea groups.
   *
   * @return the idea groups
   */
  public RealmList<IdeaGroup> getIdeaGroups() {
    return ideaGroups;
  }

  /**
   * Sets idea groups.
   *
   * @param ideaGroupList the idea group list
   */
  public void setIdeaGroups(List<IdeaGroup> ideaGroupList) {
    // Replaces the whole list; passing null leaves it empty rather than null.
    this.ideaGroups.clear();
    if (ideaGroupList != null) {
      this.ideaGroups.addAll(ideaGroupList);
    }
  }

  /**
   * Add idea group.
   *
   * @param ideaGroup the idea group
   */
  public void addIdeaGroup(IdeaGroup ideaGroup) {
    // Mirrors addIdea: creates the list holding only this group when it is null, otherwise adds
    // the group only if absent.
    if (this.ideaGroups == null) {
      this.ideaGroups = new RealmList<>(ideaGroup);
    } else if (!ideaGroups.contains(ideaGroup)) {
      this.ideaGroups.add(ideaGroup);
    }
  }

  /**
   * Remove idea group.
   *
   * @param ideaGroup the idea group
   */
  public void removeIdeaGroup(IdeaGroup ideaGroup) {
    if (this.ideaGroups != null) {
      ideaGroups.remove(ideaGroup);
    }
  }

  /**
   * From dto follower.
   *
   * @param context       the context
   * @param realm         the realm
   * @param followersDTO  the followers dto
   * @param fullIdeaModel flag indicating whether returned idea object is restricted to basic properties
   * @return the follower
   */
  public static Follower fromDTO(Context context, Realm realm, FollowedIdeasResponseDTO followersDTO, boolean fullIdeaModel) {
    Follower follower = new Follower();
    follower.setUserId(followersDTO.getUserId());
    List<IdeaDTO> ideaDTOs = followersDTO.getIdeas();
    if (ideaDTOs != null) {
      for (IdeaDTO ideaDTO : ideaDTOs) {
        follower.addIdea(Idea.fromDTO(context, realm, ideaDTO, fullIdeaModel));
      }
    }
    return follower;
  }

  /**
   * From idea dto list.
   *
   * @param context        the context
   * @param realm          the realm
   * @param followedIdeasDTOS the followed ideas dto s
   * @param fullIdeaModel  the full idea model 
   * @return the list followers
   */
  public static List<Follower> fromIdeaDTO(Context context, Realm realm, List<FollowedIdeasResponseDTO> followedIdeasDTOS, boolean fullIdeaModel) {
    List<Follower> returnList = new ArrayList<>();
    // A null list throws here; an empty list gives an empty result.
    for (FollowedIdeasResponseDTO followedIdeasResponseDTO : followedIdeasDTOS) {
      returnList.add(Follower.fromDTO(context, realm, followedIdeasResponseDTO, fullIdeaModel));
    }
    return returnList;
  }

  /**
   * From dto follower.
   *
   * @param context           the context
   * @param realm             the realm
   * @param followedGroupsDTO the followed groups dto
   * @param fullIdeaGroup     the full idea group model
   * @return the follower
   */
  public static Follower fromDTO(Context context, Realm realm, FollowedIdeaGroupsResponseDTO followedGroupsDTO, boolean fullIdeaGroup) {
    Follower follower;
    // Reuses the stored follower for this user when one exists, so repeated syncs add groups to
    // the same managed object instead of failing on a duplicate primary key.
    follower = realm.where(Follower.class).equalTo("userId", followedGroupsDTO.getUserId()).findFirst();
    // The user id is passed as the primary key value because a Realm object with a primary key
    // must receive it at creation and cannot change it afterwards.
    if (follower == null) follower = realm.createObject(Follower.class, followedGroupsDTO.getUserId());
    List<IdeaGroupDTO> ideaGroupDTOs = followedGroupsDTO.getIdeaGroups();
    if (ideaGroupDTOs != null) {
      for (IdeaGroupDTO ideaGroupDTO : ideaGroupDTOs) {
        follower.addIdeaGroup(IdeaGroup.fromDTO(context, realm, ideaGroupDTO, fullIdeaGroup));
      }
    }
    return follower;
  }

  /**
   * From idea dto list.
   *
   * @param context               the context
   * @param realm                 the realm
   * @param followedIdeaGroupDTOS the followed idea group dto s
   * @param fullIdeaGroup         a flag specifying to include all properties or just basic  
   * @return The list of Followers for ideagroup
   */
  public static List<Follower> fromIdeaGroupDTO(Context context, Realm realm, List<FollowedIdeaGroupsResponseDTO> followedIdeaGroupDTOS, boolean fullIdeaGroup) {
    List<Follower> returnList = new ArrayList<>();
    // A null list throws here. Each call may return the same stored follower more than once if the
    // user id repeats.
    for (FollowedIdeaGroupsResponseDTO followedIdeasResponseDTO : followedIdeaGroupDTOS) {
      returnList.add(Follower.fromDTO(context, realm, followedIdeasResponseDTO, fullIdeaGroup));
    }
    return returnList;
  }

}
