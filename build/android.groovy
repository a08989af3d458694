// Runs in generate-sources. Maven puts no .aar on a class path and has no Android resource step, so:
// 1. every resolved AAR is unpacked under target/aar and its classes.jar (with any libs/*.jar merged
//    in) takes the artifact's place on the compile and test class paths;
// 2. Debian's aapt makes R for the app and for each library package whose compiled code reads R,
//    and the resource APK that Robolectric loads (named in test_config.properties).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import java.util.zip.ZipEntry

def target = new File(project.build.directory)
def aarDir = new File(target, 'aar')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resDirs = []
def packages = []

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'full.jar')
    if (!jar.exists()) {
        unzip(a.file, dir)
        // aapt v1 (Android 10) knows no android:lStar and no <id name="x"/> in values
        def res = new File(dir, 'res')
        if (res.exists()) res.eachFileRecurse { f ->
            if (f.name.endsWith('.xml')) {
                def text = f.text
                def patched = text.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                        .replaceAll(/\s*android:lStar="[^"]*"/, '')
                        .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                if (patched != text) f.text = patched
            }
        }
        // classes.jar plus libs/*.jar (emoji2 carries one) as one jar; empty if the AAR has none
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zos ->
            ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles() ?: []).toList()).findAll { it.exists() }.each { part ->
                new ZipFile(part).withCloseable { z ->
                    z.entries().findAll { !it.directory && seen.add(it.name) }.each { e ->
                        zos.putNextEntry(new ZipEntry(e.name))
                        zos << z.getInputStream(e)
                        zos.closeEntry()
                    }
                }
            }
        }
    }
    a.file = jar
    a.artifactHandler = jarHandler
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
    }
}

def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', new File(project.basedir, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk',
           '-J', gen.path, '-F', apk.path,
           '--extra-packages', packages.unique().join(':'),
           '-S', new File(project.basedir, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessErrorStream(err)
proc.inputStream.text
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n" + err)
project.addCompileSourceRoot(gen.path)
project.addTestCompileSourceRoot(new File(project.basedir, 'stubs/java').path)

// Robolectric extracts its native runtime into java.io.tmpdir, set to target/tmp by surefire.
new File(target, 'tmp').mkdirs()
// Robolectric's binary resource mode reads this from the test class path.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(project.basedir, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_custom_package=com.torsator.online
"""
