/*
 * Holds one article read's attributes, set together through the full constructor and exposed
 * through getters only. Nothing can change the values after construction. Two getters are named
 * differently from their fields.
 */
package dk.alririo.common.analytics.model;

public class ArticleRead {
    private Long id;
    private String title;
    private String author;
    private String filterSource ;
    private String sourceGroup;
    private String module;
    private Boolean isFeatureMedia;
    private Integer likesCount;
    private Integer commentsCount;

    /**
     * Leaves every field null, so every getter then returns null.
     */
    public ArticleRead(){}

    public ArticleRead(Long id, String title, String author, String filterSource, String sourceGroup, String module, Boolean isFeatureMedia, Integer likesCount, Integer commentsCount) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.filterSource = filterSource;
        this.sourceGroup = sourceGroup;
        this.module = module;
        this.isFeatureMedia = isFeatureMedia;
        this.likesCount = likesCount;
        this.commentsCount = commentsCount;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Returns the filterSource field.
     */
    public String getSource() {
        return filterSource;
    }

    /**
     * Returns the sourceGroup field.
     */
    public String getGroup() {
        return sourceGroup;
    }

    public String getModule() {
        return module;
    }

    /**
     * Returns a boxed Boolean, which is null when none was supplied, so unboxing it can throw.
     */
    public Boolean isFeatureMedia() {
        return isFeatureMedia;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }
}
