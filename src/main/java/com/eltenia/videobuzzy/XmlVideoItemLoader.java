/*
 * Fetches one video article by id over HTTP and turns its XML into a VideoItem. load builds the
 * request and downloadUrl opens a GET connection and returns the response stream. A pull parser
 * placed on the root tag is then handed to readArticle, which reads each known child element
 * through readText and passes any other element to skip. Both images named in the article are
 * fetched through the ImageCache created in the constructor, while parsing is still under way. On
 * an I/O or XML error the stack trace is printed and null is returned, and a stream that was
 * opened is closed in the finally block.
 */
package com.eltenia.videobuzzy;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlVideoItemLoader extends VideoItemLoader
{
    /**
     * A null namespace in require matches any namespace, which fits the parser running with
     * namespace processing turned off.
     */
    private static final String theNS = null;
    /**
     * Used by readArticle to turn the URLs read from vignette and vignette2 into bitmaps.
     */
    ImageCache theImageCache;
    
    
    public XmlVideoItemLoader()
    {
        theImageCache = new ImageCache();
    }
    
    
    /**
     * Returns null rather than throwing when IOException or XmlPullParserException occurs; a
     * NumberFormatException from a non-numeric id element is not caught here and reaches the
     * caller.
     */
    public VideoItem load(int anItemId)
    {
        VideoItem myVideoItem = null;
        //XML parsing
        InputStream myInputStream = null;
        try 
        {
            // The item id is appended as the id query parameter, so 42 becomes id=42.
            myInputStream = downloadUrl("http://m.clipsite.example/ws/article.php?id=" + String.valueOf(anItemId));
            XmlPullParserFactory myFactory = XmlPullParserFactory.newInstance();
            XmlPullParser myParser = myFactory.newPullParser();
            myParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser work out the encoding from the stream itself.
            myParser.setInput(myInputStream, null);
            // Skips the prolog and whitespace up to the root start tag, which readArticle requires
            // to be article.
            myParser.nextTag();
            myVideoItem = readArticle(myParser);
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        catch (XmlPullParserException e) 
        {
            e.printStackTrace();
        }  
        finally 
        {
            // Still null when downloadUrl threw before returning a stream.
            if (myInputStream != null) 
            {
                try 
                {
                    myInputStream.close();
                } catch (IOException e) 
                {
                }
            }
        } 
            
        return myVideoItem;
    }

    
    /**
     * The caller owns the returned stream and must close it; connecting may take up to 15 s and
     * each read up to 10 s.
     */
    private InputStream downloadUrl(String anUrlString) throws IOException 
    {
        URL url = new URL(anUrlString);
        // This is a JVM-wide system property, so it turns off connection reuse for later
        // HttpURLConnection use in the whole process, not just this request.
        System.setProperty("http.keepAlive", "false");
        HttpURLConnection myConnexion = (HttpURLConnection) url.openConnection();
        myConnexion.setReadTimeout(10000 /* milliseconds */);
        myConnexion.setConnectTimeout(15000 /* milliseconds */);
        myConnexion.setRequestMethod("GET");
        myConnexion.setDoInput(true);
        myConnexion.connect();

        // For an HTTP error status getInputStream throws an IOException, which load catches.
        return myConnexion.getInputStream();
    } 
 
    
    /**
     * Each readText or skip call leaves the parser on the child's end tag, so the next next()
     * moves to the following sibling, and the loop stops at article's own end tag. Missing
     * elements keep their defaults of 0 or null, and a repeated element overwrites the earlier
     * value.
     */
    private VideoItem readArticle(XmlPullParser aParser) throws XmlPullParserException, IOException 
    {
        aParser.require(XmlPullParser.START_TAG, theNS, "article");
        int myID = 0;
        String myDate = null;
        String myTitle = null;
        String myUrl = null;
        String myVideo = null;
        String myThumb = null;
        Bitmap myBitmap = null;
        String myPictureUrl = null;
        Bitmap myPicture = null;
        String mySummary = null;
        while (aParser.next() != XmlPullParser.END_TAG) 
        {
            if (aParser.getEventType() != XmlPullParser.START_TAG) 
            {
                continue;
            }
            String myName = aParser.getName();
            if (myName.equals("id")) 
            {
                // Empty or non-numeric id text makes parseInt throw NumberFormatException.
                myID = Integer.parseInt(readText(aParser,"id"));
            } 
            else if (myName.equals("date")) 
            {
                myDate = readText(aParser,"date");
            } 
            else if (myName.equals("titre")) 
            {
                myTitle = readText(aParser,"titre");
            } 
            else if (myName.equals("url")) 
            {
                myUrl = readText(aParser,"url");
            } 
            else if (myName.equals("video")) 
            {
                myVideo = readText(aParser,"video");
            } 
            else if (myName.equals("vignette")) 
            {
                myThumb = readText(aParser,"vignette");
                myBitmap = theImageCache.getImage(myThumb);
            } 
            else if (myName.equals("vignette2")) 
            {
                myPictureUrl = readText(aParser,"vignette2");
                myPicture = theImageCache.getImage(myPictureUrl);
            } 
            else if (myName.equals("corps")) 
            {
                mySummary = readText(aParser,"corps");
            } 
            else 
            {
                skip(aParser);
            }
        }  
        return new VideoItem(myID, myUrl, myTitle, myDate, myThumb, myBitmap, myPictureUrl, myPicture, myVideo, mySummary);
    }


    /**
     * Returns the element's text and leaves the parser on its end tag; an empty element such as
     * <date/> gives "". A nested child element fails the final require with
     * XmlPullParserException.
     */
    private String readText(XmlPullParser aParser, String aTag) throws IOException, XmlPullParserException 
    {
        aParser.require(XmlPullParser.START_TAG, theNS, aTag);
        String myText = "";
        if (aParser.next() == XmlPullParser.TEXT) 
        {
            myText = aParser.getText();
            // Moves to the closing tag; nextTag throws if anything other than whitespace follows
            // the text.
            aParser.nextTag();
        }
        aParser.require(XmlPullParser.END_TAG, theNS, aTag);
        return myText;
    }
 
 
    /**
     * Consumes the current element and everything nested in it by counting depth, starting at 1 on
     * its start tag, adding 1 per nested start and subtracting 1 per end. For <a><b/></a>, <b>
     * makes 2, </b> makes 1 and </a> makes 0, which ends the loop on a's end tag.
     */
    private void skip(XmlPullParser aParser) throws XmlPullParserException, IOException 
    {
        if (aParser.getEventType() != XmlPullParser.START_TAG) 
        {
            // There is no element to skip unless the parser sits on a start tag.
            throw new IllegalStateException();
        }
        int myDepth = 1;
        while (myDepth != 0) {
             switch (aParser.next()) 
             {
             case XmlPullParser.END_TAG:
                 myDepth--;
                 break;
                 
             case XmlPullParser.START_TAG:
                 myDepth++;
                 break;
                 
             default:
                 break;
             }
        }
    }

}
