/*
 * An autocomplete text field that loads and saves its content as HTML and lets the user mention
 * users by typing '@' and picking from a suggestion dropdown. Each edit reaches
 * onTaggingTextUpdated through textWatcher, which decides on a background thread whether a mention
 * is being typed and searches TaggingManager, then on the main thread reports the HTML value and
 * shows the results. Picking a result replaces the typed range in searchPosition with a
 * UserTagSpan, and deleting into a tag removes all of it. These paths share tagEditing,
 * tagJustDeleted, unsuccessfulChars and searchPosition.
 */
package dk.alririo.common.widgets.richText;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import dk.alririo.bicommon.R;
import dk.alririo.common.service.TaggingManager;
import dk.alririo.common.service.model.UserTagDTO;
import dk.alririo.common.utils.ColorThemeUtils;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.widgets.richText.mentions.MentionsAdapter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class RichTextControl extends AppCompatAutoCompleteTextView
{
  /**
   * Once unsuccessfulChars reaches this, tag editing ends; with one character per edit that is six
   * characters typed while searches find nobody.
   */
  private static final int MAX_UNSUCCESSFUL_ATTEMPTS = 6;
  interface OnChangedListener
  {
    void onChanged(RichTextControl richTextControl, CharSequence text);
  }

  private CustomFontUtil.Font customFont = CustomFontUtil.DEFAULT_FONT;
  private String customFontFamily = "default";
  private ColorThemeUtils.BrandColour brandColour = ColorThemeUtils.DEFAULT_COLOUR;
  private ColorThemeUtils.BrandColour drawableBrandColour = ColorThemeUtils.DEFAULT_COLOUR;
  /**
   * True while the typed text is read as a mention; set by '@' or a short '@' word, cleared by
   * exitTagEditing, empty text, a removed tag or a character other than a letter, digit or space.
   */
  private boolean tagEditing;
  /**
   * Set when the delete handler removes a whole tag, so the deletion callback raised by its own
   * setText is skipped once.
   */
  private boolean tagJustDeleted = false;
  protected MentionsAdapter mentionsAdapter;
  protected boolean taggingEnabled = true;
  /**
   * Net characters typed while searches return no user; reset by a hit, by a new short '@' word
   * and by exitTagEditing.
   */
  protected int unsuccessfulChars = 0;
  private final CustomHtmlHandler customHtmlHandler = new CustomHtmlHandler();
  protected final CompositeDisposable taggingSubscriber = new CompositeDisposable();
  /**
   * x is the index of the '@' and y is one past the last typed character; null when there is
   * nothing to replace.
   */
  protected Point searchPosition = null;

  private ValueChangedListener valueChangedListener;

  public interface ValueChangedListener
  {
    void onValueChanged(String value);
  }

  public RichTextControl(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    setFocusableInTouchMode(true);

    valueChangedListener = null;
    setOnItemClickListener((parent, view, position, id) -> {
      exitTagEditing();
      UserTagDTO item = (UserTagDTO) parent.getItemAtPosition(position);
      // Items with a null id, or picks with no recorded range, change nothing beyond leaving tag
      // editing.
      if (searchPosition != null && item.getId() != null)
      {
        Editable text = getText();
        String tagText = "@" + item.getName();
        // The span is set on the typed range before that range is replaced; e.g. "hi @ann" with
        // range (3,7) and the name Anna gives "hi @Anna " with the space right after the tag text.
        text.setSpan(new UserTagSpan(item.getId(), item.isNotificationSent(), tagText, true, ""), searchPosition.x, searchPosition.y, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.replace(searchPosition.x, searchPosition.y, tagText);
        text.insert(searchPosition.x + tagText.length(), " ");

        // Same conversion as CustomHtmlHandler.toHtmlText: the plain text with each UserTagSpan
        // applied, last to first.
        StringBuffer html = new StringBuffer(text.toString());
        UserTagSpan[] otherSpans = text.getSpans(0, text.length(), UserTagSpan.class);
        for (int i = otherSpans.length - 1; i >= 0; i--)
        {
          otherSpans[i].applyToHtml(html, text);
        }
        String value = html.toString();
        if (valueChangedListener != null)
        {
          valueChangedListener.onValueChanged(value);
        }

        searchPosition = null;
        mentionsAdapter.clear();
        setAdapter(null);
        dismissDropDown();
      }
    });
    addTextChangedListener(textWatcher);
    // Missing attributes fall back to the default font and colours and to tagging on;
    // customFontFamily becomes null when its attribute is absent.
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RichTextControl, 0, 0);
    customFont = CustomFontUtil.Font.get(attributes.getInt(R.styleable.RichTextControl_customFont, CustomFontUtil.DEFAULT_FONT.getValue()));
    customFontFamily = attributes.getString(R.styleable.RichTextControl_customFontFamily);
    brandColour = ColorThemeUtils.BrandColour.get(attributes.getInt(R.styleable.RichTextControl_brandColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
    drawableBrandColour = ColorThemeUtils.BrandColour.get(attributes.getInt(R.styleable.RichTextControl_drawableBrandColour, ColorThemeUtils.DEFAULT_COLOUR.getValue()));
    setTaggingEnabled(attributes.getBoolean(R.styleable.RichTextControl_taggingEnabled, true));
    attributes.recycle();
    init();
  }

  public RichTextControl(Context context)
  {
    this(context, null);
  }

  public RichTextControl(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  private void init()
  {
    setCustomFont(customFontFamily, customFont);
    setBrandColour(brandColour);
    setDrawableBrandColour(drawableBrandColour);
  }

  public void setCustomFontStyle(CustomFontUtil.Font customFont)
  {
    this.customFont = customFont;
    Typeface typeface = CustomFontUtil.getTypeface(getContext(), customFontFamily, this.customFont);
    setTypeface(typeface);
  }

  public void setCustomFontFamily(String customFontFamily)
  {
    this.customFontFamily = customFontFamily;
    Typeface typeface = CustomFontUtil.getTypeface(getContext(), this.customFontFamily, customFont);
    setTypeface(typeface);
  }

  public void setCustomFont(String customFontFamily, CustomFontUtil.Font customFont)
  {
    this.customFontFamily = customFontFamily;
    this.customFont = customFont;
    Typeface typeface = CustomFontUtil.getTypeface(getContext(), this.customFontFamily, this.customFont);
    setTypeface(typeface);
  }

  public void setBrandColour(ColorThemeUtils.BrandColour brandColour)
  {
    this.brandColour = brandColour;
    if (brandColour != ColorThemeUtils.BrandColour.DEFAULT)
    {
      Integer color = ColorThemeUtils.getBrandColour(getContext(), brandColour);
      setTextColor(color);
    }
  }


  public void setDrawableBrandColour(ColorThemeUtils.BrandColour drawableBrandColour)
  {
    this.drawableBrandColour = drawableBrandColour;
    if (drawableBrandColour != ColorThemeUtils.BrandColour.DEFAULT)
    {
      // Start, top, end and bottom drawables; each is mutated so the tint does not spread to other
      // users of the same drawable resource.
      Drawable[] drawables = getCompoundDrawablesRelative();
      for (Drawable drawable : drawables)
      {
        if (drawable != null)
        {
          drawable = drawable.mutate();
          Integer color = ColorThemeUtils.getBrandColour(getContext(), drawableBrandColour);
          drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
      }
    }
  }

  public void setValueChangedListener(ValueChangedListener listener)
  {
    valueChangedListener = listener;
  }

  public void setTaggingEnabled(boolean enabled)
  {
    taggingEnabled = enabled;
  }

  public void dispose()
  {
    // A disposed CompositeDisposable also disposes anything added later, so searches started after
    // this are cancelled as soon as they are added.
    taggingSubscriber.dispose();
  }

  /**
   * Arguments are those of onTextChanged: lengthBefore characters at start were replaced by
   * lengthAfter new ones.
   */
  protected void onTaggingTextUpdated(CharSequence text, int start, int lengthBefore, int lengthAfter)
  {
    // Carries the search result from the background action to the main-thread completion callback.
    AtomicReference<ArrayList<UserTagDTO>> usersTagged = new AtomicReference<>();
    // The action reads this copy: the main thread goes on editing the live text while it runs.
    String typed = text.toString();
    taggingSubscriber.add(Completable.fromAction(() -> {
      if (typed.length() == 0) {
        tagEditing = false;
        usersTagged.set(null);
        return;
      }

      SpannableStringBuilder spannableBuilder = (SpannableStringBuilder) text;
      // deleted text
      if (lengthAfter < lengthBefore) {
        // A deletion is checked on the main thread, ahead of other queued work: if the deletion
        // point lies in or at either edge of a UserTagSpan, the whole tag goes and the cursor
        // moves to where it began. E.g. deleting the last "a" in "hi @Anna x" leaves "hi  x" with
        // the cursor at 3.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(() -> {
          if (tagJustDeleted) {
            tagJustDeleted = false;
            return;
          }
          UserTagSpan[] spans = spannableBuilder.getSpans(start, start, UserTagSpan.class);
          if (spans != null) {
            for (UserTagSpan tag : spans) {
              int spanStart = spannableBuilder.getSpanStart(tag);
              int spanEnd = spannableBuilder.getSpanEnd(tag);
              if (spanEnd >= start && start >= spanStart) {
                Editable editedText = getText();
                editedText = editedText.delete(spanStart, spanEnd);
                editedText.removeSpan(tag);
                setText(editedText);
                setSelection(spanStart);
                tagEditing = false;
                tagJustDeleted = true;
                searchPosition = null;
                return;
              }
            }
          }
          if (!tagEditing) {
            dismissDropDown();
          }
        });
      }

      if (start > typed.length()) {
        return;
      }
      // Index of the last inserted character; after a pure deletion it is the character before the
      // deletion point, and a deletion at index 0 gives -1 and stops here.
      int end = start + lengthAfter - 1;
      if (end < 0) {
        return;
      }
      // Tag symbol entered: start tag edit mode
      char endChar = typed.charAt(end);
      if (endChar == '@') {
        tagEditing = true;
        return;
      }

      // tagging
      String val = typed;
      // Only the last space-separated word counts; text made only of spaces splits into no chunks,
      // hence the empty fallback.
      String[] chunks = val.split(" ");
      val = chunks.length > 0 ? chunks[chunks.length - 1] : "";
      // Set tag edit mode when the last word is the tag symbol followed by at most 3 characters
      if (!val.isEmpty() && val.length() <= 4 && val.charAt(0) == '@') {
        tagEditing = true;
        unsuccessfulChars = 0;
      }
      // Turn off tag edit mode when any special character is entered.
      tagEditing = tagEditing && (endChar == ' ' || Character.isLetterOrDigit(endChar));
      if (tagEditing) {
        // Tag text starts after the previous character that is neither a letter, digit nor space
        int tagStart = indexOfPreviousNonLetterDigit(typed, end) + 1;
        // Search only once at least 3 characters have been entered
        int userTagTextLength = end + 1 - tagStart;
        if (userTagTextLength < 3)
        {
          return;
        }
        // E.g. "hi @ann" with end 6: the scan stops at the '@' at 3, so tagStart is 4, the search
        // text is "ann" and searchPosition is (3,7).
        CharSequence newTag = typed.subSequence(tagStart, end + 1);
        // Minus 1 from start position to accommodate for tag symbol
        searchPosition = new Point(tagStart - 1, end + 1);
        // A hit resets the failure count; no hit shows one "no user found" entry and adds the net
        // change in length, so two failed one-character edits give 2.
        usersTagged.set(TaggingManager.getUsersTagged(getContext(), newTag.toString()));
        if (usersTagged.get().size() > 0) {
          unsuccessfulChars = 0;
        } else {
          usersTagged.set(getEmptyUserTags(getContext()));
          unsuccessfulChars += lengthAfter - lengthBefore;
          Log.d(getClass().getName(), "Unsuccessful attempts: " + unsuccessfulChars);
        }
      }
      // User tag exit search mode for 6 characters after no user found
      if (unsuccessfulChars >= MAX_UNSUCCESSFUL_ATTEMPTS) {
        exitTagEditing();
      }
    })
            // One at a time and in order, so the tag state and search range follow the last edit
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> Log.e(getClass().getName(), "Tagging failed: ", throwable))
            .doOnComplete(() ->  {
              // On the main thread the HTML value is reported after each completed edit, even one
              // outside tag editing.
              String value = getCurrentValue();
              if (valueChangedListener != null)
              {
                valueChangedListener.onValueChanged(value);
              }
              if (!tagEditing) { // Edit mode is off
                return;
              }
              ArrayList<UserTagDTO> list = usersTagged.get();
              // A null list means no search ran for this edit, e.g. fewer than three tag
              // characters, so stale suggestions are cleared.
              if (list != null)
              {
                mentionsAdapter = new MentionsAdapter(getContext(), R.layout.rich_text_control_suggestion_item, list);
                setAdapter(mentionsAdapter);
                showDropDown();
              }
              else if (mentionsAdapter != null)
              {
                mentionsAdapter.clear();
              }
            })
            .subscribe(() -> {}, throwable -> {}));
  }

  private void exitTagEditing() {
    Log.d(getClass().getName(), "Tagging edit exited with unsuccessful attempts: " + unsuccessfulChars);
    tagEditing = false;
    unsuccessfulChars = 0;
    // Posted rather than called directly, since this can run on the background thread.
    new Handler(Looper.getMainLooper()).post(this::dismissDropDown);
  }

  public void setText(String text)
  {
    setText(customHtmlHandler.getFromHtmlTextFormatted(text));
  }

  public String getCurrentValue()
  {
    return customHtmlHandler.toHtmlText(getText());
  }

  private static int indexOfNextNonLetterDigit(CharSequence text, int startPos) {
    for (int i = startPos + 1; i < text.length(); i++) {
      if (!Character.isLetterOrDigit(text.charAt(i))) {
        return i;
      }
    }
    return text.length();
  }

  private static int indexOfPreviousNonLetterDigit(CharSequence text, int startPos) {
    for (int i = startPos; i > 0; i--) {
      if (text.charAt(i) != ' ' && !Character.isLetterOrDigit(text.charAt(i))) {
        return i;
      }
    }
    return 0;
  }

  /**
   * One placeholder entry, named by the "no user found" string, so the dropdown still shows when a
   * search finds nobody.
   */
  private static ArrayList<UserTagDTO> getEmptyUserTags(Context context) {
    UserTagDTO emptyDto = new UserTagDTO();
    emptyDto.setName(context.getResources().getString(R.string.userMentionNoUserFound));
    ArrayList<UserTagDTO> users = new ArrayList<>();
    users.add(emptyDto);
    return users;
  }

  /**
   * AutoCompleteTextView calls this on a pick to replace the whole text; the item click listener
   * does the insertion instead.
   */
  @Override
  protected void replaceText(CharSequence text)
  {
    // Do nothing
  }

  /**
   * With tagging on, the listener hears the HTML value from onTaggingTextUpdated's completion;
   * with tagging off it gets the plain text at once.
   */
  protected final TextWatcher textWatcher = new TextWatcher()
  {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      if (taggingEnabled)
      {
        onTaggingTextUpdated(s, start, before, count);
      }
      else if (valueChangedListener != null)
      {
        valueChangedListener.onValueChanged(s.toString());
      }
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }
  };
}
