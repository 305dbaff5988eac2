// Android build steps that plain Maven lacks, run in generate-sources:
// 1. every resolved AAR is unpacked once under target/aars; its classes.jar (and libs/*.jar) take
//    the AAR's place on the compile, test and run class paths;
// 2. Debian's aapt (v1) builds target/resources.ap_ and the R classes of the app and of each AAR from
//    src/main/res and copies of the AARs' res, rewritten where they use syntax that only aapt2 reads;
// 3. Robolectric is told where the resources are (com/android/tools/test_config.properties).
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def exploded = new File(target, 'aars')
def resCopies = new File(target, 'aar-res')
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true

def unzip = { File zip, File dest ->
    def zf = new ZipFile(zip)
    zf.entries().each { e ->
        def out = new File(dest, e.name)
        if (e.isDirectory()) {
            out.mkdirs()
        } else {
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << zf.getInputStream(e) }
        }
    }
    zf.close()
}

def frameworkAttrs = new HashSet()
def dump = ['aapt', 'dump', 'resources', project.properties['android.framework']].execute()
dump.inputStream.eachLine { line ->
    def m = line =~ /spec resource 0x\w+ android:attr\/(\w+):/
    if (m.find()) frameworkAttrs << m.group(1)
}
dump.waitFor()
def newerAttrs = new TreeSet()

// aapt2-only syntax -> what aapt v1 reads
def rewriteValues = { String text, Map macros ->
    text = text.replaceAll(/(?s)<macro\b[^>]*>.*?<\/macro>/, '')
    text = text.replaceAll(/(?s)<staging-public-group(-final)?\b.*?<\/staging-public-group(-final)?>/, '')
    text = text.replaceAll(/(?s)<overlayable\b.*?<\/overlayable>/, '')
    text = text.replaceAll(/(?s)<public-group\b.*?<\/public-group>/, '')
    text = text.replaceAll(/<public\b[^>]*\/>/, '')
    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
    text = text.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String block ->
        def seen = new HashSet()
        block = block.replaceAll(/<attr format="[^"]*" name="android:/, '<attr name="android:')
        block = block.replaceAll(/(<attr name="android:[^"]+")\s+format="[^"]*"/, '$1')
        // an attribute newer than the framework becomes an own one: R keeps the field name (X_android_name)
        block = block.replaceAll(/<attr name="android:(\w+)"/) { List m ->
            if (frameworkAttrs.contains(m[1])) return m[0]
            newerAttrs << 'android_' + m[1]
            '<attr name="android_' + m[1] + '"'
        }
        block.replaceAll(/(?s)<attr\b([^>]*?)name="([^"]+)"(\s*\/>|[^\/>]*>.*?<\/attr>)/) { List m ->
            seen.add(m[2]) ? m[0] : ''
        }
    }
    macros.each { k, v -> text = text.replace('@macro/' + k, v) }
    text
}

def copyRes = { File src, File dest ->
    def macros = [:]
    src.eachFileRecurse { f ->
        if (f.isFile() && f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
        }
    }
    src.eachFileRecurse { f ->
        if (!f.isFile()) return
        def out = new File(dest, src.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        def dir = f.parentFile.name
        if (dir.startsWith('values') && f.name == 'public.xml') return
        // Debian's framework-res is API 29: resources for newer platforms name attributes it lacks
        def api = (dir =~ /-v(\d+)$/)
        if (api.find() && api.group(1).toInteger() > 29) return
        if (f.name.endsWith('.xml')) {
            def text = f.text
            if (dir.startsWith('values')) text = rewriteValues(text, macros)
            else {
                text = text.replace('@id/', '@+id/')
                macros.each { k, v -> text = text.replace('@macro/' + k, v) }
            }
            out.text = text
        } else {
            out.bytes = f.bytes
        }
    }
}

def artifacts = new LinkedHashSet()
def resDirs = []
def packages = new LinkedHashSet()
project.artifacts.each { a ->
    if (a.type != 'aar') {
        artifacts << a
        return
    }
    def dir = new File(exploded, "${a.groupId}_${a.artifactId}_${a.version}")
    if (!new File(dir, 'AndroidManifest.xml').exists()) unzip(a.file, dir)
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) {
        a.file = classes
        a.artifactHandler = handler
        artifacts << a
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { j ->
        def lib = new DefaultArtifact(a.groupId, a.artifactId + '-' + j.name.replace('.jar', ''), a.version,
                a.scope, 'jar', null, handler)
        lib.file = j
        artifacts << lib
    }
    def res = new File(dir, 'res')
    if (a.scope != 'test' && res.isDirectory() && res.list().length > 0) {
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        def copy = new File(resCopies, dir.name)
        if (!copy.exists()) copyRes(res, copy)
        resDirs << copy
        packages << pkg
    }
}
project.artifacts = artifacts
new File(target, 'classpath.txt').text = artifacts.collect { it.file.path }.join('\n')
def attrs = new File(resCopies, 'newer-attrs/values/attrs.xml')
if (newerAttrs) {
    attrs.parentFile.mkdirs()
    attrs.text = '<resources>\n' + newerAttrs.collect { "    <attr name=\"$it\" format=\"float\"/>\n" }.join('') + '</resources>\n'
}
if (attrs.exists()) resDirs << attrs.parentFile.parentFile

def manifest = new File(base, 'src/main/AndroidManifest.xml')
def rOut = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
rOut.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', project.properties['android.framework'], '-J', rOut.path, '-F', apk.path]
// aapt v1 has no 'navigation' type: the graphs go in as xml, and R.navigation is added after it ran
def appRes = new File(base, 'src/main/res')
def navRes = new File(target, 'navigation-res')
def graphs = new File(appRes, 'navigation').listFiles()?.findAll { it.name.endsWith('.xml') } ?: []
if (appRes.isDirectory()) {
    def res = appRes
    if (graphs) {
        navRes.deleteDir()
        appRes.eachFileRecurse { f ->
            if (!f.isFile()) return
            def dir = f.parentFile.name == 'navigation' ? 'xml' : f.parentFile.name
            def out = new File(navRes, dir + '/' + f.name)
            out.parentFile.mkdirs()
            out.bytes = f.bytes
        }
        res = navRes
    }
    cmd += ['-S', res.path]
}
def assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
resDirs.each { cmd += ['-S', it.path] }
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) throw new RuntimeException('aapt failed:\n' + err)
if (graphs) {
    def rJava = new File(rOut, 'com/tordato/radios/ve/R.java')
    def names = graphs.collect { it.name.replace('.xml', '') }
    def inner = '    public static final class navigation {\n' +
            names.collect { "        public static final int $it = xml.$it;\n" }.join('') + '    }\n}\n'
    rJava.text = rJava.text.replaceFirst(/\}\s*$/, inner)
}
project.addCompileSourceRoot(rOut.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${manifest.path}\n" +
        "android_custom_package=com.tordato.radios.ve\n"
