/*
 * Static JavaMail helpers for setting SSL socket properties, building body parts, decoding header
 * text and finding parts inside nested multiparts. getBodyPart walks a path of part indexes,
 * descending into multipart content and into attached messages. attachPutOutputStream uses it to
 * stream one part of a stored message into the caller's stream. That method closes the folder it
 * opens in a finally block through closeFolder, which returns null so callers can clear their
 * reference in the same statement. No state is kept between calls.
 */
package kr.bridedex.hangastudio.core.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Store;
import javax.mail.internet.ContentType;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/**
 * JavaMail 공통 함수
 */
public class JavaMailUtil
{
    /**
     * SSL 접속에 필요한 프로퍼티를 설정한다.
     */
    public static void setPropertiesForSsl(Properties props, String protocol, String sslPort)
    {
        // Keys are built from the protocol name, e.g. protocol "imap" gives
        // "mail.imap.socketFactory.class". Fallback false stops a failed SSL connect from retrying
        // on a plain socket.
        props.put("mail." + protocol + ".socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        props.put("mail." + protocol + ".socketFactory.fallback", "false");
        props.put("mail." + protocol + ".socketFactory.port", sslPort);
        // The plain port key is also set to the SSL port, so the connection goes there.
        props.put("mail." + protocol + ".port", sslPort);
    }

    /**
     * 열린 폴더를 닫는다.
     *
     * @return null
     */
    public static Folder closeFolder(Folder folder) throws Exception
    {
        if (folder != null && folder.isOpen())
        {
            // false means messages marked deleted are not expunged on close.
            folder.close(false);
        }
        return null;
    }

    /**
     * 본문 BodyPart 를 만든다. multipart/alternative 이면 Text 와 Html 파트를 함께 담는다.
     */
    public static BodyPart getContentBodyPart(String content, String mimeType, String encoding) throws Exception
    {
        // Null content becomes an empty body.
        String text = StringUtil.toNotNull(content);
        MimeBodyPart bodyPart = new MimeBodyPart();

        if ("multipart/alternative".equalsIgnoreCase(mimeType))
        {
            MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(text, encoding, "plain");
            MimeBodyPart htmlPart = new MimeBodyPart();
            // The HTML alternative is the same text escaped, with each line break turned into
            // "<br/>".
            htmlPart.setText(HtmlUtil.toText(text, true), encoding, "html");

            MimeMultipart multipart = new MimeMultipart("alternative");
            multipart.addBodyPart(textPart);
            multipart.addBodyPart(htmlPart);
            bodyPart.setContent(multipart);
        } else if ("text/html".equalsIgnoreCase(mimeType))
        {
            bodyPart.setText(text, encoding, "html");
        } else
        {
            bodyPart.setText(text, encoding, "plain");
        }
        // Writes the type reported by the data handler, such as text/plain with its charset, into
        // the part's Content-Type header.
        bodyPart.setHeader("Content-Type", bodyPart.getDataHandler().getContentType());
        return bodyPart;
    }

    /**
     * 메시지를 message/rfc822 파트로 만든다.
     */
    public static BodyPart getMessageRfc822BodyPart(Message message) throws Exception
    {
        MimeBodyPart bodyPart = new MimeBodyPart();
        // The cast requires a MimeMessage, and the copy constructor gives the part its own message
        // object. Other Message types throw ClassCastException.
        bodyPart.setContent(new MimeMessage((MimeMessage) message), "message/rfc822");
        return bodyPart;
    }

    /**
     * 인코딩된 헤더 값을 디코딩한다. 인코딩 표시 없이 8bit 로 온 값은 charset 으로 읽는다.
     */
    public static String decodeText(String text, String charset) throws Exception
    {
        if (text == null) return null;

        // Only values without an encoded-word marker "=?" are candidates for decoding with
        // charset.
        if (charset != null && text.indexOf("=?") < 0)
        {
            boolean raw = false;
            for (char c : text.toCharArray())
            {
                // A char above 0xFF means the text is already real Unicode, so it is returned
                // unchanged.
                if (c > 0xFF) return text;
                if (c >= 0x80) raw = true;
            }
            // Chars 0x80 to 0xFF are taken as bytes read as Latin-1. Encoding back to ISO-8859-1
            // recovers the bytes, which are then decoded with the Java name of charset. Pure ASCII
            // falls through to normal MIME decoding.
            if (raw) return new String(text.getBytes("ISO-8859-1"), MimeUtility.javaCharset(charset));
        }
        return MimeUtility.decodeText(text);
    }

    public static String getContentCharset(Part part) throws Exception
    {
        try
        {
            // Any failure, including a null or malformed content type, yields null instead of an
            // exception.
            return new ContentType(part.getContentType()).getParameter("charset");
        } catch (Exception e)
        {
            return null;
        }
    }

    public static String getContentMimeType(Part part) throws Exception
    {
        // Unlike the charset lookup, a malformed type throws here. Parameters are dropped and the
        // result is lowercased, e.g. "Text/HTML; charset=x" gives "text/html".
        return new ContentType(part.getContentType()).getBaseType().toLowerCase();
    }

    public static String getHeaderFirst(Part part, String name) throws Exception
    {
        String[] values = part.getHeader(name);
        // Returns null when the header is absent. When the header is repeated, only the first
        // value is used.
        return (values == null || values.length == 0) ? null : values[0];
    }

    /**
     * 멀티파트에서 본문 Text 파트를 구한다. text/plain 이 없으면 첫 text 파트를 구한다.
     */
    public static BodyPart getTextBodyPart(Multipart multipart) throws Exception
    {
        BodyPart textPart = null;
        for (int i = 0; i < multipart.getCount(); i++)
        {
            BodyPart bodyPart = multipart.getBodyPart(i);
            if (bodyPart.isMimeType("text/plain")) return bodyPart;
            if (textPart == null && bodyPart.isMimeType("text/*")) textPart = bodyPart;
        }
        return textPart;
    }

    /**
     * 보낸 사람의 이름과 주소를 구한다.
     *
     * @return { 이름, 주소 }
     */
    public static String[] getFrom(Message message) throws Exception
    {
        // Index 0 holds the display name and index 1 the address. Both stay null when the message
        // has no sender.
        String[] from = new String[2];
        Address[] addresses = message.getFrom();
        if (addresses != null && addresses.length > 0)
        {
            if (addresses[0] instanceof InternetAddress)
            {
                InternetAddress address = (InternetAddress) addresses[0];
                from[0] = address.getPersonal();
                from[1] = address.getAddress();
            } else
            {
                from[1] = addresses[0].toString();
            }
            // Uses the address as the name when no personal name is given.
            if (from[0] == null) from[0] = from[1];
        }
        return from;
    }

    /**
     * 멀티파트 경로(파트 번호 배열)에 있는 BodyPart 를 구한다.
     */
    public static BodyPart getBodyPart(Multipart multipart, String[] path) throws Exception
    {
        Multipart current = multipart;
        BodyPart bodyPart = null;
        // Each element is a zero-based part index at one nesting level, e.g. {"1","0"} takes part
        // 1, then part 0 inside it. A non-numeric element throws NumberFormatException.
        for (int i = 0; i < path.length; i++)
        {
            // A path longer than the nesting ends here with null.
            if (current == null) return null;
            bodyPart = current.getBodyPart(Integer.parseInt(path[i]));
            current = null;

            // The content of the last part is not loaded, since only the part itself is returned.
            Object content = (i < path.length - 1) ? bodyPart.getContent() : null;
            if (content instanceof Message)
            {
                // An attached message is unwrapped so the path can continue into its multipart
                // body.
                content = ((Message) content).getContent();
            }
            if (content instanceof Multipart)
            {
                current = (Multipart) content;
            }
        }
        return bodyPart;
    }

    /**
     * 메시지의 첨부파일 내용을 출력 스트림에 쓴다.
     */
    public static void attachPutOutputStream(Store store, String folderName, Integer no, String[] path,
            OutputStream out) throws Exception
    {
        Folder folder = store.getDefaultFolder().getFolder(folderName);
        folder.open(Folder.READ_ONLY);
        try
        {
            Message message = folder.getMessage(no);
            // A message that is not multipart writes nothing; the folder is still closed by the
            // finally block.
            if (!message.isMimeType("multipart/*")) return;

            BodyPart bodyPart = getBodyPart((Multipart) message.getContent(), path);
            if (bodyPart == null) return;

            InputStream in = bodyPart.getInputStream();
            try
            {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 or 0.
                for (int read = in.read(buffer); read > 0; read = in.read(buffer))
                {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } finally
            {
                in.close();
            }
        } finally
        {
            closeFolder(folder);
        }
    }
}
