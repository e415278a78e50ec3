/*
 * A single class implements many one-method interfaces, and the int kind picks what get,
 * createComponent and toString produce; most other interface methods are no-ops or return fixed or
 * fresh objects. Static helpers validate and resolve a camera session's feature group, list the
 * base APK and split APKs, and find native library entries inside them. The subtitle methods
 * supports, getCueBehavior and createParser each switch on the same nine MIME types. createChannel
 * opens two neighbouring ports and links them as partners.
 */
package app.media;

import app.bridge.BranchError;
import app.bridge.TextUtil;

import app.task.EmptyTaskResult;
import app.task.TaskResult;
import app.task.TaskResultFactory;

import app.core.FirelogClient;
import app.core.FirelogFactory;
import app.core.FirelogOptions;
import app.core.FirelogRegistry;

import app.helper.DebugLog;
import app.helper.ExecutorHooks;
import app.helper.SpecFactory;

import app.channel.ChannelFactory;
import app.channel.DataChannel;
import app.channel.FallbackChannelFactory;
import app.channel.PairedChannel;

import app.bluetooth.AdapterWrapper;

import app.constants.ResolveState;

import dagger.internal.Factory;

import app.extract.ExtractorSink;
import app.extract.NoOpTrackWriter;
import app.extract.SeekInfo;
import app.extract.TrackWriter;

import app.transform.Transform;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.SystemClock;

import app.panel.Panel;
import app.panel.PanelCallback;

import app.method.CallHandler;
import app.method.Invocation;
import app.method.Reply;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Mac;

import app.group.DefaultFeatureGroupResolver;

import app.subtitle.CueParser;
import app.subtitle.ParserFactory;

import app.output.CameraOutput;

import app.dvb.DvbParser;

import app.callback.Callback;

import app.source.SourceSpec;

import app.resolution.MissingRequirement;
import app.resolution.Resolved;
import app.resolution.Unsupported;
import app.resolution.UnsupportedOutput;

import app.lens.CameraInfo;

import transform.Mapper;
import app.timing.TimeSource;
import app.crypto.EngineFactory;
import app.lifecycle.LifecycleHook;
import app.component.ComponentFactory;
import app.component.Container;
import app.adapter.AdapterError;
import app.log.Logger;
import app.clocksync.ClockSnapshot;
import app.holder.EntryHolder;
import app.holder.IntHolder;
import app.executor.ExecutorWrapper;
import app.reply.PendingReply;
import app.common.MultiHelper;
import app.plugin.DispatchHolder;
import app.webvtt.WebVttParser;
import app.tx3g.Tx3gParser;
import app.ssa.SsaParser;
import app.subrip.SubripParser;
import app.ttml.TtmlParser;
import app.format.MediaFormat;
import app.registrar.DefaultComponent;
import app.registrar.Settings;
import app.featuregroup.FeatureGroup;
import app.featuregroup.OutputType;
import app.featuregroup.OutputTypes;
import app.option.GroupFeature;
import app.session.SessionConfig;

public class MultiFactory implements Mapper, TaskResultFactory, Transform, ChannelFactory, Callback, Factory,
        ExtractorSink, TimeSource, PanelCallback, EngineFactory, CallHandler, LifecycleHook, ComponentFactory,
        ParserFactory {
    /**
     * Selects the behaviour of get (4, 9, 10, or anything else), createComponent (22, or anything
     * else) and toString (5, or anything else); it is fixed at construction.
     */
    public final int kind;

    /**
     * Each call builds a new EmptyTaskResult; nothing is cached or shared between calls.
     */
    @Override
    public TaskResult call() {
        return new EmptyTaskResult();
    }

    /**
     * Identity mapping: the argument comes back unchanged, null included.
     */
    @Override
    public Object apply(Object arg0) {
        return arg0;
    }

    /**
     * The argument is cast to AdapterError before the warning is logged, so an argument of any
     * other type throws ClassCastException and no warning is written.
     */
    @Override
    public void accept(Object arg0) {
        AdapterError event = (AdapterError) arg0;
        Logger.warn("An exception received, indicating that the adapter has became unusable.");
    }

    /**
     * Seek information is ignored.
     */
    @Override
    public void setSeekInfo(SeekInfo arg0) {
    }

    /**
     * Every call builds a new object: kind 4 gives a cached thread pool that is registered with
     * ExecutorHooks first, 9 gives the device SDK level in an IntHolder, 10 wraps the default
     * Bluetooth adapter, and any other kind wraps a new single-thread executor.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 4:
                ExecutorService service = Executors.newCachedThreadPool();
                ExecutorHooks.register(service);
                return service;
            case 9:
                int sdkInt = Build.VERSION.SDK_INT;
                return new IntHolder(sdkInt);
            case 10:
                // getDefaultAdapter returns null on devices without Bluetooth, so the wrapper may
                // hold null.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                return new AdapterWrapper(adapter);
            default:
                ExecutorService single = Executors.newSingleThreadExecutor();
                return new ExecutorWrapper(single);
        }
    }

    /**
     * Checks run in a fixed order: any output of undefined type first, then required features with
     * missing dependencies, then preferred features are filtered, and only then does the resolver
     * run. The first failure found decides the exception message. Returns null when no feature is
     * requested at all.
     */
    public static FeatureGroup resolveFeatureGroup(SessionConfig sessionConfig, CameraInfo cameraInfo) {
        DefaultFeatureGroupResolver resolver = new DefaultFeatureGroupResolver(14, cameraInfo);
        List preferredFeatures = (List) sessionConfig.preferredFeatures;
        DebugLog.log("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig
                + ", lensFacing = " + cameraInfo.getLensFacing());
        Set requiredFeatures = (Set) sessionConfig.requiredFeatures;
        // With no required and no preferred features, the caller gets null rather than an
        // exception, and outputs are never inspected.
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            return null;
        }
        List outputs = (List) sessionConfig.outputs;
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            throw new IllegalArgumentException("Must have at least one required or preferred feature");
        }

        Object result = null;

        // An output of undefined type can't be part of a feature group.
        Iterator iter = outputs.iterator();
        // The scan stops at the first UNDEFINED output, so only that output appears in the
        // message, even when several are undefined.
        while (iter.hasNext()) {
            CameraOutput output = (CameraOutput) iter.next();
            if (OutputTypes.of(output) == OutputType.UNDEFINED) {
                result = new UnsupportedOutput(output);
                break;
            }
        }

        // Every required feature must have what it depends on.
        if (result == null) {
            // A single missing dependency fails the whole call. When several required features
            // fail, the Set's iteration order decides which one is reported.
            Iterator iter2 = requiredFeatures.iterator();
            while (iter2.hasNext()) {
                MissingRequirement failure =
                        DefaultFeatureGroupResolver.findMissing((GroupFeature) iter2.next(), outputs);
                if (failure != null) {
                    result = failure;
                    break;
                }
            }
        }

        // Preferred features that miss something are left out instead of failing.
        if (result == null) {
            // Keeps the preferred features that pass, in the order of the original list; features
            // that fail are only logged.
            ArrayList filteredPreferredFeatures = new ArrayList<>();
            Iterator iter3 = preferredFeatures.iterator();
            while (iter3.hasNext()) {
                Object preferredFeature = iter3.next();
                MissingRequirement missingFeatureResult =
                        DefaultFeatureGroupResolver.findMissing((GroupFeature) preferredFeature, outputs);
                if (missingFeatureResult != null) {
                    DebugLog.log("DefaultFeatureGroupResolver",
                            "resolveFeatureGroup: filtered out preferred feature due to " + missingFeatureResult);
                } else {
                    filteredPreferredFeatures.add(preferredFeature);
                }
            }
            DebugLog.log("DefaultFeatureGroupResolver",
                    "resolveFeatureGroup: filteredPreferredFeatures = " + filteredPreferredFeatures);
            // The filtered list replaces the config's own preferred list for this call, so dropped
            // features never reach the resolver. Its result passes through the same type checks
            // below as the earlier failures.
            result = resolver.resolve(sessionConfig, filteredPreferredFeatures, 0, ResolveState.INITIAL);
        }

        // Resolved is the only outcome that returns a value; every other result type ends in an
        // exception.
        if (result instanceof Resolved) {
            FeatureGroup featureGroup = ((Resolved) result).featureGroup;
            DebugLog.log("ResolvedFeatureGroup", "resolvedFeatureGroup = " + featureGroup);
            return featureGroup;
        }

        if (result instanceof Unsupported) {
            throw new IllegalArgumentException("Feature group is not supported");
        }

        if (result instanceof UnsupportedOutput) {
            throw new IllegalArgumentException(((UnsupportedOutput) result).output + " is not supported");
        }

        // Example: a required feature A that needs an output X which is absent yields the message
        // "X must be added for A".
        if (result instanceof MissingRequirement) {
            MissingRequirement failureResult = (MissingRequirement) result;
            throw new IllegalArgumentException(
                    failureResult.missing + " must be added for " + failureResult.requiredBy);
        }

        // Reached only when the result matches none of the four types checked above.
        throw new BranchError(3);
    }

    /**
     * Closing is ignored.
     */
    @Override
    public void onClosed(Panel arg0, boolean arg1) {
    }

    /**
     * Records the clock snapshot at most once. The outer lock serialises initialisers, so a second
     * caller waits and then sees the flag set. The inner lock guards the flag and the snapshot.
     */
    @Override
    public void initialize() {
        synchronized (ClockSnapshot.outerLock) {
            Object lock = ClockSnapshot.lock;
            synchronized (lock) {
                if (ClockSnapshot.initialized) {
                    return;
                }
            }

            // The read happens while only the outer lock is held, so code that synchronises on the
            // inner lock alone is not held up by it.
            long currentLocalSnapshot = ClockSnapshot.read();
            synchronized (lock) {
                SystemClock.elapsedRealtime();
                // The snapshot and the flag are set inside the same inner-lock block, so a reader
                // holding that lock sees either both or neither.
                ClockSnapshot.snapshot = currentLocalSnapshot;
                ClockSnapshot.initialized = true;
            }
        }
    }

    /**
     * No work is needed at finish.
     */
    @Override
    public void finish() {
    }

    /**
     * There is nothing to release.
     */
    @Override
    public void release() {
    }

    /**
     * Every invocation is answered at once with a null result. The reply must be a PendingReply,
     * or the cast throws.
     */
    @Override
    public void onMethodCall(Invocation arg0, Reply arg1) {
        PendingReply result = (PendingReply) arg1;
        result.complete(null);
    }

    /**
     * Both arguments are ignored, and a new NoOpTrackWriter is returned for every call.
     */
    @Override
    public TrackWriter createDefaultTarget(int arg0, int arg1) {
        return new NoOpTrackWriter();
    }

    /**
     * The base APK always comes first. Example: with two splits the result has length 3:
     * sourceDir, then split 0, then split 1.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();

        // A null or empty split list leaves only the base APK.
        if (appInfo.splitSourceDirs == null || appInfo.splitSourceDirs.length == 0) {
            return new String[] { appInfo.sourceDir };
        }

        String[] paths = new String[appInfo.splitSourceDirs.length + 1];
        paths[0] = appInfo.sourceDir;
        System.arraycopy(appInfo.splitSourceDirs, 0, paths, 1, appInfo.splitSourceDirs.length);
        return paths;
    }

    /**
     * Searches the APKs in the order from getApkPaths and returns the first match. On a match, the
     * archive stays open and passes to the returned EntryHolder, whose holder must close it.
     * Returns null when no APK has the library.
     */
    public static EntryHolder findNativeLibrary(
            Context context, String[] supportedAbis, String libraryName,
            MultiHelper logger) {

        String[] apkPaths = getApkPaths(context);
        for (String apkPath : apkPaths) {
            ZipFile archive = null;

            int tries = 0;
            // Up to five attempts to open the archive; the first success leaves the loop. If all
            // five fail, archive stays null.
            while (tries < 5) {
                tries++;

                try {
                    archive = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ex) {
                    // Keep retrying while tries are left.
                }
            }

            if (archive == null) {
                // Unreadable APK, skip.
                continue;
            }

            tries = 0;
            while (tries < 5) {
                tries += 1;
                // ABIs are tried in the order given, so an earlier entry in supportedAbis wins.
                // Example: ABI arm64-v8a and library libfoo.so give the entry
                // lib/arm64-v8a/libfoo.so when the separator is '/'.
                for (String apkAbi : supportedAbis) {
                    String entryName =
                            "lib" + File.separatorChar + apkAbi + File.separatorChar + libraryName;
                    logger.log("Looking for %s in APK %s...", new Object[] { entryName, apkPath });
                    ZipEntry entry = archive.getEntry(entryName);
                    if (entry != null) {
                        EntryHolder holder = new EntryHolder(22, false);
                        holder.archive = archive;
                        holder.entry = entry;
                        return holder;
                    }
                }
            }

            // An archive with no matching entry is closed before the next APK is opened; a failure
            // to close is ignored.
            try {
                archive.close();
            } catch (IOException ex) {
                // Ignore.
            }
        }

        return null;
    }

    /**
     * A null argument does nothing. Only IOException is swallowed; runtime exceptions from close
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException ex) {
                // Ignore.
            }
        }
    }

    /**
     * Collects the distinct directory names under lib/ that hold an entry named libraryName,
     * across all APKs. The HashSet removes duplicates, and the order of the returned array is
     * unspecified.
     */
    public static String[] listNativeLibraryNames(Context context, String libraryName) {
        final Pattern pattern =
                Pattern.compile("lib" + File.separatorChar
                        + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName);

        HashSet<String> abis = new HashSet<>();
        for (String apkPath : getApkPaths(context)) {
            final ZipFile archive;
            // An APK that cannot be opened is skipped after a single try, unlike the five attempts
            // in findNativeLibrary.
            try {
                archive = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException ex) {
                continue;
            }

            Enumeration<? extends ZipEntry> entries = archive.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                Matcher matcher = pattern.matcher(name);
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(archive);
        }

        return abis.toArray(new String[abis.size()]);
    }

    /**
     * Every call returns a new FallbackChannelFactory.
     */
    @Override
    public ChannelFactory createFallbackFactory() {
        return new FallbackChannelFactory();
    }

    /**
     * Kind 22 returns a DefaultComponent. Any other kind first makes sure a Firelog client is
     * created through FirelogRegistry, then returns a new MultiFactory of kind 0.
     */
    @Override
    public Object createComponent(Container arg0) {
        switch (this.kind) {
            case 22:
                return new DefaultComponent();
            default:
                Settings settings = (Settings) arg0.get(Settings.class);
                // Bit 1 stands for enableFirelog and bit 2 for firelogEventType, matching the
                // names in the error message below.
                byte mask = 2;
                Class registryClass = FirelogRegistry.class;
                synchronized (registryClass) {
                    // Both required properties are always set here.
                    mask = (byte) (1 | mask);
                    if (mask == 3) {
                        FirelogOptions opts = new FirelogOptions();
                        // Taking the same class lock again is allowed because Java monitors are
                        // reentrant. The registry's factory is created once, on first use, and
                        // reused after that.
                        synchronized (registryClass) {
                            if (FirelogRegistry.factory == null) {
                                FirelogRegistry.factory = new FirelogFactory(0);
                            }
                            FirelogClient client = (FirelogClient) FirelogRegistry.factory.create(opts);
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        if ((mask & 1) == 0) {
                            sb.append(" enableFirelog");
                        }
                        if ((mask & 2) == 0) {
                            sb.append(" firelogEventType");
                        }
                        throw new IllegalStateException("Missing required properties:" + sb.toString());
                    }
                }
                return new MultiFactory(0);
        }
    }

    /**
     * Exact, case-sensitive comparison against nine subtitle MIME types; a null MIME type gives
     * false. Keep this list in step with getCueBehavior and createParser.
     */
    @Override
    public boolean supports(MediaFormat format) {
        String mime = format.mimeType;
        boolean result = Objects.equals(mime, "text/x-ssa");
        if (!result) {
            result = Objects.equals(mime, "text/vtt");
            if (!result) {
                result = Objects.equals(mime, "application/x-mp4-vtt");
                if (!result) {
                    result = Objects.equals(mime, "application/x-subrip");
                    if (!result) {
                        result = Objects.equals(mime, "application/x-quicktime-tx3g");
                        if (!result) {
                            result = Objects.equals(mime, "application/pgs");
                            if (!result) {
                                result = Objects.equals(mime, "application/vobsub");
                                if (!result) {
                                    result = Objects.equals(mime, "application/dvbsubs");
                                    if (!result) {
                                        result = Objects.equals(mime, "application/ttml+xml");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Sorts the nine supported types into two groups, returning 1 or 2. A null or unknown MIME
     * type throws IllegalArgumentException with the type in the message.
     */
    @Override
    public int getCueBehavior(MediaFormat format) {
        String mime = format.mimeType;
        if (mime != null) {
            switch (mime) {
                case "text/vtt":
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    switch (mime) {
                        case "application/vobsub":
                        case "application/dvbsubs":
                        case "application/pgs":
                        case "application/x-mp4-vtt":
                        case "application/x-quicktime-tx3g":
                            return 2;
                        default:
                            throw new IllegalArgumentException(TextUtil.concat("Unsupported MIME type: ", mime));
                    }
            }
        }
        throw new IllegalArgumentException(TextUtil.concat("Unsupported MIME type: ", mime));
    }

    /**
     * Builds a new parser for each call. The format's initData goes only to the DVB, tx3g, SSA and
     * vobsub parsers. Unknown or null types throw.
     */
    @Override
    public CueParser createParser(MediaFormat format) {
        String mime = format.mimeType;
        List initData = format.initData;

        if (mime != null) {
            switch (mime) {
                case "application/dvbsubs":
                    return new DvbParser(initData);
                case "application/pgs":
                    return new MultiHelper(17);
                case "application/x-mp4-vtt":
                    return new DispatchHolder(1);
                case "text/vtt":
                    return new WebVttParser(0);
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(initData);
                case "text/x-ssa":
                    return new SsaParser(initData);
                case "application/vobsub":
                    return new MultiHelper(initData);
                case "application/x-subrip":
                    return new SubripParser();
                case "application/ttml+xml":
                    return new TtmlParser();
                default:
                    break;
            }
        }

        throw new IllegalArgumentException(TextUtil.concat("Unsupported MIME type: ", mime));
    }

    /**
     * Time since boot, including time spent in deep sleep, from SystemClock.
     */
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Reports false for every panel.
     */
    @Override
    public boolean onOpened(Panel arg0) {
        return false;
    }

    /**
     * A null provider uses the platform's default provider lookup. An unknown algorithm throws
     * NoSuchAlgorithmException to the caller.
     */
    @Override
    public Object getInstance(String arg0, Provider arg1) throws NoSuchAlgorithmException {
        if (arg1 == null) {
            return Mac.getInstance(arg0);
        }
        return Mac.getInstance(arg0, arg1);
    }

    /**
     * Returns false for every argument.
     */
    public boolean isEmptySequence(CharSequence arg0) {
        return false;
    }

    /**
     * Opens the first channel on port 0 and reads the port it got, then opens the second on the
     * neighbouring port. The argument is ignored.
     */
    @Override
    public DataChannel createChannel(int arg0) throws IOException {
        SourceSpec channel;
        PairedChannel in = new PairedChannel();
        PairedChannel out = new PairedChannel();
        try {
            channel = SpecFactory.forPort(0);
            in.source.open(channel);
            int id = in.getPort();
            // The second channel takes the neighbouring port; the even one is returned.
            boolean isEven = id % 2 == 0;
            if (isEven) {
                id = id + 1;
            } else {
                id = id - 1;
            }
            channel = SpecFactory.forPort(id);
            out.source.open(channel);
            // Example: if the first channel gets port 5000, the second opens on 5001 and the first
            // is returned with the second as its partner. If the first gets 5001, the second opens
            // on 5000 and is returned instead.
            if (isEven) {
                in.partner = out;
                return in;
            }
            out.partner = in;
            return out;
        } catch (IOException e) {
            closeQuietly(in);
            closeQuietly(out);
            throw e;
        }
    }

    /**
     * Kind 5 returns a fixed LogOptions description; every other kind falls back to Object's
     * toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                Integer defaultLevel = 2;
                return "LogOptions{logLevel=" + defaultLevel + ", macAddressLogSetting=" + defaultLevel + ", uuidLogSetting=" + defaultLevel + ", shouldLogAttributeValues=" + Boolean.TRUE + ", shouldLogScannedPeripherals=null" + ", logger=null}";
            default:
                return super.toString();
        }
    }

    public MultiFactory(int kind) {
        this.kind = kind;
    }

    public MultiFactory(int kind, Object arg) {
        this.kind = kind;
    }
}
